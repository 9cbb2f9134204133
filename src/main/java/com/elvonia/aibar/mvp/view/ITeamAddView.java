/*
 * Reports the add outcome: a SubmitCallBean on success, an untyped object on error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

/**
 * 添加团队
 */
public interface ITeamAddView extends IBaseView {
    void callSuccess(SubmitCallBean submitCallBean);
    void callErro(Object errorMsg);

}
