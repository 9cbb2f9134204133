/*
 * Delivers a PmsOrderItemBean list or an Object error, plus an int for showlayout. Both
 * showSuccess and showAllMes receive a SubmitCallBean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface IOrderListView extends IBaseView{
    void showInfo(List<PmsOrderItemBean> orderItemBean);

    void showInfoErro(Object message);

    void showlayout(int view);
    void showSuccess(SubmitCallBean comBean);

    void showAllMes(SubmitCallBean resultBean);
}
