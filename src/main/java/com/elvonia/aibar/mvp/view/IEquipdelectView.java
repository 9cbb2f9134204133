/*
 * Reports a SubmitCallBean through showSuccess, or an Object error through showErro.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

public interface IEquipdelectView extends IBaseView{
    void showSuccess(SubmitCallBean comBean);

    void showErro(Object message);
}
