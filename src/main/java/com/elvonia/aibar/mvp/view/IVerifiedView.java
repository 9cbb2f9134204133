/*
 * Verification data arrives as a VerifiedInfoBean, and a submit outcome arrives as a
 * SubmitCallBean or as an untyped error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.VerifiedInfoBean;

/**
 *  认证页
 */

public interface IVerifiedView extends IBaseView {
    void getVerified(VerifiedInfoBean rWConditionBean);
    //认证提交成功
    void callVerifiedSuccess(SubmitCallBean submitCallBean);
    void callErro(Object errorMsg);

}
