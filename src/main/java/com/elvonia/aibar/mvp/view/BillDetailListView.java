/*
 * Bill list screen contract: receives the list bean, an error string, and filter conditions as
 * CheckSelectBean, and showOtherMsg receives the list bean a second time.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BillDetailListBeans;
import com.elvonia.aibar.entity.CheckSelectBean;

public interface BillDetailListView extends IBaseView {

    void showBillDetail(BillDetailListBeans bean);

    void showErrorMsg(String msg);

    void getBillCondition(CheckSelectBean bean);

    void showOtherMsg(BillDetailListBeans bean);
}
