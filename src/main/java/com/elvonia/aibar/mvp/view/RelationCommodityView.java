/*
 * Same shape as RelationCommoditySendView, except that the goods list arrives as
 * RelationCommodityBeans; a deletion yields an EmptyBean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RelationCommodityBeans;

public interface RelationCommodityView extends IBaseView {
    void showGoodsList(RelationCommodityBeans productRBeans);

    void deleteCommoditySuccess(EmptyBean emptyBean);

    void showErrorMsg(String errorMsg);
}
