/*
 * The view shows a NewInOrderDetailsBean and a success message String, and has a confirmation
 * callback that takes no arguments.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.NewInOrderDetailsBean;

/**
 * 寻货订单详情
 */
public interface NewInOrderDetailsView extends IBaseView {
    void showOrderDetails(NewInOrderDetailsBean orderDetailsBean);

    void showSuccess(String msg);

    void confirmSuccess();
}
