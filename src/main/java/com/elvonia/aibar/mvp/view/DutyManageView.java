/*
 * Duty management screen contract: the weekly duty bean and the duty person list arrive
 * separately, plus error strings.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DutyPersonListBeans;
import com.elvonia.aibar.entity.DutyWeekBeans;

public interface DutyManageView extends IBaseView {
    void showDutyWeek(DutyWeekBeans bean);

    void showErrorMsg(String msg);

    void showDutyPersonList(DutyPersonListBeans bean);
}
