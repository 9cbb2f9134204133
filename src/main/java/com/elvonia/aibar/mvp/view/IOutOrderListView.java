/*
 * Has the same shape as IOrderListView, but its list holds OutOrderItemBean items. showAllMes
 * takes an OrderOutStoreBeans instead of a SubmitCallBean, while showSuccess still takes a
 * SubmitCallBean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.OrderOutStoreBeans;
import com.elvonia.aibar.entity.OutOrderItemBean;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface IOutOrderListView extends IBaseView{
    void showInfo(List<OutOrderItemBean> orderItemBean);

    void showInfoErro(Object message);

    void showlayout(int view);

    void showSuccess(SubmitCallBean comBean);

    void showAllMes(OrderOutStoreBeans resultBean);
}
