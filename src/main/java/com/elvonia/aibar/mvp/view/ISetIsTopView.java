/*
 * Declares a single success callback taking a SubmitCallBean; no error callback is declared.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

//单品置顶
public interface ISetIsTopView extends IBaseView {
    void callSuccess(SubmitCallBean submitCallBean);
}
