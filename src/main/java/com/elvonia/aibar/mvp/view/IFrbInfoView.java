/*
 * Delivers a SubmitCallBean through showInfo, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

public interface IFrbInfoView extends IBaseView{
    void showInfo(SubmitCallBean comBean);

    void showInfoErro(Object message);
}
