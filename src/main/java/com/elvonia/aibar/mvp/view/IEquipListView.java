/*
 * showList takes an EquipmentBean list with a String, showMoreList takes a list alone, and
 * showInfo takes a QryConditionBean. It also has an Object error, an int for showlayout and a
 * String for showHB.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;

import java.util.List;

public interface IEquipListView extends IBaseView{

    void showList(List<EquipmentBean> eList, String message);

    void showMoreList(List<EquipmentBean> eList);

    void showListErro(Object message);

    void showInfo(QryConditionBean equipmentListBean);

    void showlayout(int view);

    void showHB(String message);
}
