/*
 * Delivers a KeepBean through showCommodity, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.KeepBean;

public interface IKeepView extends IBaseView{
    void showCommodity(KeepBean equipBean);

    void showInfoErro(Object message);

}
