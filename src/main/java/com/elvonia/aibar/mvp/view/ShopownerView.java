package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RelationShopownerListBeans;

/**
 * The shop owners a store can be given.
 */
public interface ShopownerView extends IBaseView {
    void showShopowner(RelationShopownerListBeans bean);

    void showErrorMsg(String msg);
}
