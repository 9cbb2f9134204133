/*
 * querySuccess and erroAddPlatform both receive an OutOfStockBean, while showInfoErro takes an
 * untyped error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.OutOfStockBean;

public interface OutOfStockView extends IBaseView {
    void querySuccess(OutOfStockBean outOfStockBean);
    void erroAddPlatform(OutOfStockBean outOfStockBean);
    void showInfoErro(Object errorMsg);
}
