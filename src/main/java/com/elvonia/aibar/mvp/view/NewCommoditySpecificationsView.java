/*
 * A successful save carries no data; errors arrive as a String.
 */
package com.elvonia.aibar.mvp.view;

/**
 * 新建商品规格
 */
public interface NewCommoditySpecificationsView extends IBaseView {
    void showErrorMsg(String errorMsg);

    void saveCommoditySpecificationsSuccess();

}
