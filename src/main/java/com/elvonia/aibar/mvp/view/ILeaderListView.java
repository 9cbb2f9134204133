/*
 * Delivers a PmsAgent list or an Object error, plus an int for showlayout. A second pair reports a
 * SubmitCallBean success or another Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsAgent;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface ILeaderListView extends IBaseView{
    void showInfo(List<PmsAgent> manageBean);

    void showInfoErro(Object message);

    void showlayout(int view);

    void subErro(Object message);

    void subSuccess(SubmitCallBean orderBean);
}
