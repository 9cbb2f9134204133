/*
 * Delivers a PmsCommodityHot list through showSaleData, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsCommodityHot;

import java.util.List;

public interface IHotDataView extends IBaseView{

    void showInfoErro(Object message);

    void showSaleData(List<PmsCommodityHot> datas);
}
