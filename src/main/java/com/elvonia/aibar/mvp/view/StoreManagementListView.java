package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.StoreManagementListBeans;

/**
 * A list of stores: the store management list and the store pickers built on it.
 */
public interface StoreManagementListView extends IBaseView {
    void showStoreManagementList(StoreManagementListBeans storeManagementListBeans);

    void showErrorMsg(String msg);
}
