/*
 * The view gets PmsOrderItemBean rows, a success message String, and an int layout state.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsOrderItemBean;

import java.util.List;

/**
 * 寻货订单列表
 */
public interface NewInOrderListView extends IBaseView {
    void showInfo(List<PmsOrderItemBean> items);

    void showSuccess(String message);

    void showlayout(int state);
}
