/*
 * Callbacks a screen implements to receive a PlatformSchemeBean result, an error object, or the
 * failed bean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PlatformSchemeBean;

public interface AddPlatformView extends IBaseView {
    void showAddPlatform(PlatformSchemeBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(PlatformSchemeBean bean);
}
