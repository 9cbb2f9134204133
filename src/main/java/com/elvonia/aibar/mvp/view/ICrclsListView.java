/*
 * Delivers a PmsPersonageCommodityRecord list, an Object error, or a String through showNoList.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsPersonageCommodityRecord;

import java.util.List;

public interface ICrclsListView extends IBaseView{
    void showList(List<PmsPersonageCommodityRecord> pRecordList);

    void showListErro(Object message);

    void showNoList(String message);

}
