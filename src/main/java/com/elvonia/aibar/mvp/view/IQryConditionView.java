/*
 * Declares two callbacks: one for a loaded QryConditionBean, and one for an error passed as a
 * plain Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.QryConditionBean;

/**
 *  查询条件
 */

public interface IQryConditionView extends IBaseView {
    void showInfo(QryConditionBean qryConditionBean);

    void showInfoErro(Object errorMsg);
}
