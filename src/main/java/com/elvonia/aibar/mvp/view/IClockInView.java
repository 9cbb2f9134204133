/*
 * Receives a ClockInInfolBean for display, plus callSuccess with a SubmitCallBean and callErro
 * with an Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClockInInfolBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IClockInView extends IBaseView{
    void showInfo(ClockInInfolBean submetDutyRecordBean);

    void callErro(Object message);

    void callSuccess(SubmitCallBean comBean);
}
