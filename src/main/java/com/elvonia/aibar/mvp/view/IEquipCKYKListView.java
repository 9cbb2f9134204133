/*
 * Declares every member of IEquipListView with matching signatures, plus showRobotList, which
 * takes a RobotListBean. Lists arrive as EquipmentBean items, with a String beside the first
 * batch.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.RobotListBean;

import java.util.List;

public interface IEquipCKYKListView extends IBaseView{
    void showList(List<EquipmentBean> eList, String message);

    void showMoreList(List<EquipmentBean> eList);

    void showListErro(Object message);

    void showInfo(QryConditionBean equipmentListBean);

    void showlayout(int view);

    void showRobotList(RobotListBean robotListBean);

    void showHB(String message);

}
