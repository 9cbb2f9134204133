/*
 * Delivers one ClockSummaryInfoBean, or an error passed as an Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClockSummaryInfoBean;

public interface IClockSummaryView extends IBaseView{
    void showInfo(ClockSummaryInfoBean clockSummary);

    void showInfoErro(Object message);

}
