/*
 * The view gets RelationShopownerListBeans; replacing the shop owner reports success without data,
 * and errors arrive as a String.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RelationShopownerListBeans;

public interface RelationShopownerListView extends IBaseView {
    void showRelationShopowners(RelationShopownerListBeans relationShopownerListBeans);

    void replaceShownerSuccess();

    void showErrorMsg(String errorMsg);

}
