/*
 * Has the same shape as IEquipPriceListView, with EquipPriceRecordBean items and an int hasNext
 * delivered through showListRecord.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipPriceRecordBean;

import java.util.List;

public interface IEquipPriceRecordListView extends IBaseView{
    void showListRecord(List<EquipPriceRecordBean> mRecordList, int hasNext);

    void showListErro(Object message);
}
