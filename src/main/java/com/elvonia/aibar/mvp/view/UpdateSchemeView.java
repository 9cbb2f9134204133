package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SchemeDetailsBean;

/**
 * Update-scheme outcome: success bean or the failed bean.
 */
public interface UpdateSchemeView extends IBaseView {
    void showUpdateScheme(SchemeDetailsBean bean);

    void erroUpdateScheme(SchemeDetailsBean bean);
}
