/*
 * showAddPlatform and erroAddPlatform both take a MessageSettingBean, and showInfoErro receives an
 * untyped error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MessageSettingBean;

public interface MessageSettingView extends IBaseView {
    void showAddPlatform(MessageSettingBean messageSettingBean);
    void erroAddPlatform(MessageSettingBean messageSettingBean);
    void showInfoErro(Object errorMsg);
}
