/*
 * Three-callback contract that carries a ClearNoReadBean on success and on failure, plus an error
 * object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClearNoReadBean;

public interface ClearNoReadView extends IBaseView {
    void showAddPlatform(ClearNoReadBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(ClearNoReadBean bean);
}
