/*
 * Reports an Exception or a SubmitCallBean, and passes a String message to showDialog.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

public interface IEditPassWordView extends IBaseView{
    void callFailed(Exception e);

    void callSucceed(SubmitCallBean result);

    void showDialog(String message);
}
