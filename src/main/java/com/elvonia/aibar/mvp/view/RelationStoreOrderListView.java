/*
 * The view gets a store list and a confirmation with no arguments; saving a code reports success
 * or error, both as Strings, alongside a general String error callback.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.StoreManagementListBeans;

public interface RelationStoreOrderListView extends IBaseView {
    void showStoreManagementList(StoreManagementListBeans storeManagementListBeans);

    void showErrorMsg(String errorMsg);

    void confirmSuccess();

    void saveCodeSuccess(String data);

    void saveCodeErr(String errorMsg);
}
