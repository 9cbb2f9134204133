/*
 * Delivers an EquipPriceItemBean list together with hasNext, which is an int rather than a
 * boolean, plus an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipPriceItemBean;

import java.util.List;

public interface IEquipPriceListView extends IBaseView{
    void showList(List<EquipPriceItemBean> mMQList, int hasNext);

    void showListErro(Object message);
}
