/*
 * The check outcome is either a SubmitCallBean on success or an error object of no fixed type.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

//忘记交易密码  动态码校验
public interface IVerPasswordView extends IBaseView {
    void callSuccess(SubmitCallBean submitCallBean);
    void callErro(Object errorMsg);
}
