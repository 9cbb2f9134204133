/*
 * Contract that delivers a HomeNoReadNumberBean on success and on failure; errors are passed as
 * objects.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HomeNoReadNumberBean;

public interface HomeNoReadView extends IBaseView {
    void callSuccess(HomeNoReadNumberBean bean);

    void showInfoError(Object msg);

    void errorAddPlatform(HomeNoReadNumberBean bean);
}
