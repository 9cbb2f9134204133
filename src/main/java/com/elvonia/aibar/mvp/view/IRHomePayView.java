/*
 * On success the view gets an RHomePayBean; on failure it gets the Exception itself.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RHomePayBean;

/**
 * 收款“我的”
 */

public interface IRHomePayView extends IBaseView {
    void getSucceed(RHomePayBean bean);

    void getFailed(Exception msg);
}
