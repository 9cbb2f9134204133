/*
 * Delivers a CommodityGoodsBean or an OutCommodityBean through separate calls; the error call
 * carries no detail.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.CommodityGoodsBean;
import com.elvonia.aibar.entity.OutCommodityBean;

public interface ICommodityGoodsView extends IBaseView{
    void showInfo(CommodityGoodsBean comBean);

    void showInfoErro();

    void shouOutCommodityGoods(OutCommodityBean comBean);
}
