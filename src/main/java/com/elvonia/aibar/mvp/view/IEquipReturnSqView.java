/*
 * Delivers a PmsEquipmentReturn list with a total, and a RobotWithdrawalApproveBeans result. It
 * also has a SubmitCallBean success, an Object error and a String status from agreeRefuseSuccess.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsEquipmentReturn;
import com.elvonia.aibar.entity.RobotWithdrawalApproveBeans;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface IEquipReturnSqView extends IBaseView{
    /**
     * total arrives as a String, so any arithmetic on it needs parsing first.
     */
    void showList(List<PmsEquipmentReturn> returnCommodityList, String total);

    void showListErro(Object message);

    void callSuccess(SubmitCallBean submitCallBean);

    void showRobotWithdrawal(RobotWithdrawalApproveBeans robotWithdrawalApproveBeans);

    void agreeRefuseSuccess(String status);
}
