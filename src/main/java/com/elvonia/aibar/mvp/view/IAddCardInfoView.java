/*
 * Card screen contract: callSuccess takes a SubmitCallBean, showInfo takes the nested
 * BankCardInfoBean.AgentInfo, and callErro takes any error object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BankCardInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IAddCardInfoView extends IBaseView {

    void callSuccess(SubmitCallBean info);

    void showInfo(BankCardInfoBean.AgentInfo info);

    void callErro(Object msg);
}
