/*
 * Pairs a PmsAgentAddress result with its error, and a SubmitOrderBean result with its own error.
 * It also passes an int to showlayout.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsAgentAddress;
import com.elvonia.aibar.entity.SubmitOrderBean;

public interface ICompleteOrderView extends IBaseView{
    void showInfo(PmsAgentAddress addressBean);

    void showInfoErro(Object message);

    void showlayout(int view);

    void subSuccess(SubmitOrderBean orderBean);

    void subErro(Object message);
}
