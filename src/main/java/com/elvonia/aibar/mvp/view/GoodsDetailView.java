/*
 * Goods detail contract: shows a StoreManagementListBean, reports errors, and receives a message
 * when deletion succeeds.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.StoreManagementListBean;

public interface GoodsDetailView extends IBaseView {
    void showGoodsDetail(StoreManagementListBean bean);

    void showErrorMsg(String msg);
    void  deleteSuccess(String msg);
}
