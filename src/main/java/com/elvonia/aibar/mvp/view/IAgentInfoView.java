/*
 * Contract that receives an AgentInfoBean or an error object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AgentInfoBean;

public interface IAgentInfoView extends IBaseView {

    void showInfo(AgentInfoBean info);

    void showInfoErro(Object msg);

}
