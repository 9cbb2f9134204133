/*
 * Callbacks for moving stock to a store: the store list, an error message, or success.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.StoreManagementListBeans;

public interface RemoveStockStoreListView extends IBaseView {
    void showStoreList(StoreManagementListBeans storeManagementListBeans);

    void showErrorMsg(String errorMsg);

    void moveStockSuccess();
}
