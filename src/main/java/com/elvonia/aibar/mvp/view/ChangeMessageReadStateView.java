/*
 * Contract for changing a message's read state: a success bean, an error object, and the failed
 * bean through errorAddPlatform.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ChangeMessageReadStateBean;

public interface ChangeMessageReadStateView extends IBaseView {
    void callSuccess(ChangeMessageReadStateBean bean);

    void showInfoError(Object msg);

    void errorAddPlatform(ChangeMessageReadStateBean bean);
}
