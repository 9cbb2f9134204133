/*
 * Has the same shape as IClockInView, except that showInfo takes a ClockSelectInfoBean;
 * callSuccess and callErro match exactly.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClockSelectInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IClockSelectView extends IBaseView{
    void showInfo(ClockSelectInfoBean clockSelectInfoBean);

    void callErro(Object message);

    void callSuccess(SubmitCallBean comBean);
}
