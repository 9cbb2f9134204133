/*
 * Same shape as CommoditySpecificationsInfoView, except that the displayed bean is
 * CommodityClassificationSendInfoBeans. Delete and update successes each still deliver an
 * EmptyBean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.CommodityClassificationSendInfoBeans;
import com.elvonia.aibar.entity.EmptyBean;

public interface CommoditySpecificationsSendInfoView  extends IBaseView {
    void showCommoditySpecifications(CommodityClassificationSendInfoBeans bean);

    void showErrorMsg(String msg);

    void deleteCommoditySpecificationsSuccess(EmptyBean bean);

    void updateCommoditySpecificationsSuccess(EmptyBean bean);
}
