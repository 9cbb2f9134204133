package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.UpdateSettingStateBean;

/**
 * Outcome of switching one message setting on or off.
 */
public interface UpdateSettingStateView extends IBaseView {
    void showAddPlatform(UpdateSettingStateBean bean);

    void erroAddPlatform(UpdateSettingStateBean bean);
}
