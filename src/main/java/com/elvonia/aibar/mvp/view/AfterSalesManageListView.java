/*
 * After-sales list screen contract: takes the list bean, a status-change message, and a signal
 * when the order status update succeeds.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AfterSalesManageListBeans;

public interface AfterSalesManageListView extends IBaseView {
    void showAfterSalesManageList(AfterSalesManageListBeans bean);

    void statusChange(String msg);

    void updateAfterOrderStatusSuccess();
}
