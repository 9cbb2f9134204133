/*
 * The view shows a TeamCountBean, and a separate submit outcome arrives as a SubmitCallBean or as
 * an error object of no fixed type.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.TeamCountBean;

/**
 * 团队工资
 */
public interface ITeamCountView extends IBaseView {
    void showInfo(TeamCountBean teamCountBean);
    void callSuccess(SubmitCallBean submitCallBean);
    void callErro(Object errorMsg);
}
