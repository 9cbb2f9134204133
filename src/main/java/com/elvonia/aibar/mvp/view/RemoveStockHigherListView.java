/*
 * Callbacks for the higher-level list in stock removal: the list, an error message, or success.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReceiveStoreListBeans;

public interface RemoveStockHigherListView extends IBaseView {
    void showHigherList(ReceiveStoreListBeans receiveStoreListBeans);

    void showErrorMsg(String errorMsg);

    void removeStockSuccess();
}
