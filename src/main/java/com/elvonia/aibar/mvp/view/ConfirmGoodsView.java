/*
 * Contract that delivers a ConfirmGoodsBean on success or failure, with error messages as objects.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ConfirmGoodsBean;

public interface ConfirmGoodsView extends IBaseView {
    void showConfirmGoods(ConfirmGoodsBean bean);

    void showInfoErro(Object msg);

    void erroConfirmGoods(ConfirmGoodsBean bean);
}
