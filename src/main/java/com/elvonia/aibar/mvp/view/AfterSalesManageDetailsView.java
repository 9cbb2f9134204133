/*
 * After-sales detail screen contract: takes the detail bean, a status-change message, and a signal
 * when the order status update succeeds.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AfterSalesManageDetailsBeans;

public interface AfterSalesManageDetailsView extends IBaseView {
    void showAfterSalesManageDetails(AfterSalesManageDetailsBeans bean);

    void statusChange(String msg);

    void updateAfterOrderStatusSuccess();
}
