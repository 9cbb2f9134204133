/*
 * Specification detail screen contract: shows a CommodityClassificationInfoBeans and reports
 * errors as strings. Deletion and update successes each deliver an EmptyBean through their own
 * callback.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.CommodityClassificationInfoBeans;
import com.elvonia.aibar.entity.EmptyBean;

public interface CommoditySpecificationsInfoView extends IBaseView {
    void showCommoditySpecifications(CommodityClassificationInfoBeans bean);

    void showErrorMsg(String msg);

    void deleteCommoditySpecificationsSuccess(EmptyBean bean);

    void updateCommoditySpecificationsSuccess(EmptyBean bean);
}
