/*
 * Adds a single callback carrying one ClockStatisticsSInfoBean, with no separate error call
 * declared.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClockStatisticsSInfoBean;

public interface IClockInSStatisticsView extends IBaseView{
    void showHList(ClockStatisticsSInfoBean clockStatistics);
}
