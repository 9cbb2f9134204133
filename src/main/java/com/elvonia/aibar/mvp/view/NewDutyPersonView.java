/*
 * The view gets DutyDetailBeans, plus two callbacks with no arguments, one for item deletion and
 * one for success.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DutyDetailBeans;

public interface NewDutyPersonView extends IBaseView {
    void showDutyDetail(DutyDetailBeans dutyDetailBeans);

    void deleteItemSuccess();

    void showSuccess();
}
