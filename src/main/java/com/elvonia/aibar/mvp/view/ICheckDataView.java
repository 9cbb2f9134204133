/*
 * Delivers a BillInfoBean, or a CheckSelectBean through getBillCondition. It also has a
 * no-argument showCommodity overload and an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BillInfoBean;
import com.elvonia.aibar.entity.CheckSelectBean;

public interface ICheckDataView extends IBaseView{

    void showInfoErro(Object message);

    void showCommodity(BillInfoBean regulaerBean);

    void showCommodity();

    void getBillCondition(CheckSelectBean regulaerBean);
}
