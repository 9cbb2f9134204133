/*
 * Six calls: an Object error, a String message, a no-argument showView, a VerifiedInfoBean to
 * showGetCode, and a SubmitCallBean to both verificationCode and unBindAlipay.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.VerifiedInfoBean;

public interface IForgetTradePassView extends IBaseView {
    void showInfoErro(Object message);

    void showInfo(String message);

    void showView();

    void verificationCode(SubmitCallBean comBean);

    void showGetCode(VerifiedInfoBean VerifiedInfoBean);

    void unBindAlipay(SubmitCallBean comBean);
}
