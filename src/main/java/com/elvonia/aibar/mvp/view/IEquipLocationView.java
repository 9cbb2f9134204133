/*
 * Delivers a MemberBean list or an Object error, plus an int for showlayout. A second pair reports
 * subSuccess, whose SubmitCallBean parameter is named orderBean, or subErro.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MemberBean;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface IEquipLocationView extends IBaseView{
    void showInfo(List<MemberBean> memberBeanList);

    void showInfoErro(Object message);

    void showlayout(int view);

    void subSuccess(SubmitCallBean orderBean);

    void subErro(Object message);
}
