/*
 * Screen contract that receives a single bill detail or an error string.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BillDetailBeans;

public interface BillDetailView extends IBaseView {
    void showBillDetail(BillDetailBeans bean);

    void showErrorMsg(String msg);
}
