/*
 * Delivers a GoodPersonBean, an int for showlayout, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.GoodPersonBean;

public interface IGoodsPersonView extends IBaseView{
    void showInfo(GoodPersonBean goodPersonBean);

    void showlayout(int view);

    void showInfoErro(Object message);
}
