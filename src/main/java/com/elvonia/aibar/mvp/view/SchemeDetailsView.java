package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SchemeDetailsBean;

/**
 * Scheme-details outcome: the details, an error message, or the failed (possibly null) bean.
 */
public interface SchemeDetailsView extends IBaseView {
    void showSchemeDetails(SchemeDetailsBean bean);

    void showInfoErro(Object msg);

    void erroSchemeDetails(SchemeDetailsBean bean);
}
