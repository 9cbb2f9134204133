/*
 * The two receiving-store lists use different bean types, StoreManagementListBeans and
 * ReceiveStoreListBeans; outStockSuccess carries no data and errors arrive as Strings.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReceiveStoreListBeans;
import com.elvonia.aibar.entity.StoreManagementListBeans;

public interface ReceiveStoreListView extends IBaseView {
    void showMoveReceiveStoreList(StoreManagementListBeans storeManagementListBeans);

    void showOutReceiveStoreList(ReceiveStoreListBeans receiveStoreListBeans);

    void showErrorMsg(String errorMsg);

    void outStockSuccess();
}
