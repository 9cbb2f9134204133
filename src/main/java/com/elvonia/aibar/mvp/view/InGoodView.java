/*
 * Combines goods-in rows, a submit outcome and store list data with two error paths: callErro
 * takes an untyped object while showErrorMsg takes a String, so an implementer must handle both.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

/**
 * 入库、出库列表view
 */
public interface InGoodView extends IBaseView {
    void showInfo(List<GoodsInBean> goodsInBeans);

    void callSuccess(SubmitCallBean submitCallBean);
    void callErro(Object errorMsg);

    void showErrorMsg(String errorMsg);

    void showStoreManagementList(StoreManagementListBeans storeManagementListBeans);
}
