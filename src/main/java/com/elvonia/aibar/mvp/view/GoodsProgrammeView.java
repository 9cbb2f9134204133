/*
 * Same callbacks and ConfirmGoodsBean payload as ConfirmGoodsView, declared as a separate screen
 * contract.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ConfirmGoodsBean;

public interface GoodsProgrammeView extends IBaseView {
    void showConfirmGoods(ConfirmGoodsBean bean);

    void showInfoErro(Object msg);

    void erroConfirmGoods(ConfirmGoodsBean bean);
}
