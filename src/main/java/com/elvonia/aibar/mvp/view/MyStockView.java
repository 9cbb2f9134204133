/*
 * The store list and goods list load through separate callbacks, as a StoreManagementListBeans and
 * a PersonageCommodityBean, with one error callback that takes a String.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;

public interface MyStockView extends IBaseView {
    void showStoreList(StoreManagementListBeans storeManagementListBeans);

    void showGoodsList(PersonageCommodityBean personageCommodityBean);

    void showErrorMsg(String errorMsg);
}
