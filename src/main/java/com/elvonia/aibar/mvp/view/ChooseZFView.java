/*
 * Payment screen contract: callSuccess takes a SubmitCallBean, showInfo and showWXInfo take
 * AlipayBean and WXPayBean respectively, and callErro takes any message object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AlipayBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.WXPayBean;

public interface ChooseZFView extends IBaseView {

    void callSuccess(SubmitCallBean bean);

    void showInfo(AlipayBean bean);

    void showWXInfo(WXPayBean bean);
    void callErro(Object msg);

}
