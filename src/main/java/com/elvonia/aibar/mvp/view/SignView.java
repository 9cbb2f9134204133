package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SignBean;

/**
 * Contract query result for SignPresenterImpl.
 */
public interface SignView extends IBaseView {
    void showAddPlatform(SignBean bean);
}
