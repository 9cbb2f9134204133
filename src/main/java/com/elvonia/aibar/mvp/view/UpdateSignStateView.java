package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.UpdateSignStateBean;

/**
 * Contract confirmation result for UpdateSignStatePresenterImpl.
 */
public interface UpdateSignStateView extends IBaseView {
    void querySuccess(UpdateSignStateBean bean);
}
