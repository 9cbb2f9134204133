/*
 * showPlatformScheme and erroPlatformScheme both take a PlatformSchemeBean, and a separate
 * callback receives errors as a plain Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PlatformSchemeBean;

public interface PlatformSchemeView extends IBaseView {
    void showPlatformScheme(PlatformSchemeBean platformSchemeBean);
    void erroPlatformScheme(PlatformSchemeBean platformSchemeBean);
    void showInfoErro(Object errorMsg);
}
