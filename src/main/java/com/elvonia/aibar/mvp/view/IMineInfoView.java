/*
 * Delivers a MineInfoBean, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MineInfoBean;

public interface IMineInfoView extends IBaseView{
    void showInfo(MineInfoBean mineInfoBean);

    void showInfoErro(Object message);
}
