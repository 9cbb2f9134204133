/*
 * Declares just a SubmitCallBean success call and an Object error call.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

public interface IEquipEditView extends IBaseView{
    void callErro(Object message);

    void callSuccess(SubmitCallBean comBean);
}
