/*
 * Goods rows arrive with an extra int argument and category rows arrive separately; errors arrive
 * as a plain Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.GoodCategoryItemBean;
import com.elvonia.aibar.entity.GoodsItemBean;

import java.util.List;

/**
 * 展业
 */

public interface IZYGoodsListView extends IBaseView {
    void showList(List<GoodsItemBean> goodsItemBeans, int i);

    void showCategoryList(List<GoodCategoryItemBean> goodCategoryItemBeans);

    void showListErro(Object errorMsg);
}
