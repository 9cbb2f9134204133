/*
 * The view gets a SelectNoActiviteBean, or an error passed as a plain Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SelectNoActiviteBean;

public interface ISelectNoActivitedView extends IBaseView {
    void showInfo(SelectNoActiviteBean areaBeans);
    void showInfoErro(Object errorMsg);
}
