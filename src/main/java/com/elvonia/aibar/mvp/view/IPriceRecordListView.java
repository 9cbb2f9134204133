/*
 * Delivers PriceRecordBean items with an int hasNext through showListRecord, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PriceRecordBean;

import java.util.List;

public interface IPriceRecordListView extends IBaseView{
    void showListRecord(List<PriceRecordBean> prRecordList, int hasNext);

    void showListErro(Object message);
}
