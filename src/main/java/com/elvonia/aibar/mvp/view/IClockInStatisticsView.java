/*
 * Delivers a ClockSSelectInfoBean to showInfo and a ClockStatisticsInfoBean to showList. It also
 * has an Object error, an int for showlayout and a String for showHB.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClockSSelectInfoBean;
import com.elvonia.aibar.entity.ClockStatisticsInfoBean;
import com.elvonia.aibar.entity.EquipmentBean;

import java.util.List;

public interface IClockInStatisticsView extends IBaseView{
    /**
     * showMoreList takes EquipmentBean items while showList takes a ClockStatisticsInfoBean, so
     * the two list calls carry different types.
     */
    void showMoreList(List<EquipmentBean> sList);

    void showInfo(ClockSSelectInfoBean equipmentListBean);

    void showList(ClockStatisticsInfoBean equipmentListBean);

    void showListErro(Object message);

    void showlayout(int view);

    void showHB(String message);
}
