/*
 * Delivers one PmsOrderItemBean, or an error passed as an Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsOrderItemBean;

public interface IOrderDetailView extends IBaseView{
    void showInfo(PmsOrderItemBean orderItemBean);

    void showInfoErro(Object message);
}
