/*
 * Query conditions arrive through showInfo, and EquipmentBean lists through showList (with a
 * status String) and showMoreList; errors come as a plain Object and layout state as an int.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;

import java.util.List;

public interface IProjectListView extends IBaseView {
    void showInfo(QryConditionBean qryConditionBean);

    void showList(List<EquipmentBean> equipmentBeans, String status);

    void showMoreList(List<EquipmentBean> equipmentBeans);

    void showListErro(Object errorMsg);

    void showlayout(int state);
}
