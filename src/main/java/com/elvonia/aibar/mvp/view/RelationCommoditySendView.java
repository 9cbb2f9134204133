/*
 * The view gets a RelationCommoditySendBeans goods list, is told of a deletion's success with an
 * EmptyBean, and gets errors as a String.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RelationCommoditySendBeans;

public interface RelationCommoditySendView extends IBaseView {
    void showGoodsList(RelationCommoditySendBeans productRBeans);

    void deleteCommoditySuccess(EmptyBean emptyBean);

    void showErrorMsg(String errorMsg);
}
