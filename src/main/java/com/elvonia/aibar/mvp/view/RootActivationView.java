/*
 * Activation outcome: both methods take a ConfirmGoodsBean, one for success and one for error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ConfirmGoodsBean;

public interface RootActivationView extends IBaseView {
    void showRootActivation(ConfirmGoodsBean confirmGoodsBean);

    void erroRootActivation(ConfirmGoodsBean confirmGoodsBean);
}
