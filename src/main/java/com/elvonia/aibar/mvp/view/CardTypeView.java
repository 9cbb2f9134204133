/*
 * Same three-callback shape as AddPlatformView, but success and failure carry a CardTypeBean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.CardTypeBean;

public interface CardTypeView extends IBaseView {
    void showAddPlatform(CardTypeBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(CardTypeBean bean);
}
