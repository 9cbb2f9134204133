package com.elvonia.aibar.mvp.view;

/**
 * Saving a store's name or address.
 */
public interface StoreNameAddressView extends IBaseView {
    void updateStoreSuccess();

    void showErrorMsg(String msg);
}
