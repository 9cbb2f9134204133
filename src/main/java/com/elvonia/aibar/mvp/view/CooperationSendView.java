/*
 * Contract that receives a CooperationSendBeans result or an error string.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.CooperationSendBeans;

public interface CooperationSendView extends IBaseView {
    void showCooperationSend(CooperationSendBeans bean);

    void showErrorMsg(String msg);
}
