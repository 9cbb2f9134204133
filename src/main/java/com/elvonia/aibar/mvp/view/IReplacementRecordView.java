/*
 * The view gets a PmsReplacementRecordBean or an untyped error; showView takes no arguments, so it
 * carries no data.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsReplacementRecordBean;

public interface IReplacementRecordView extends IBaseView {
    void showInfo(PmsReplacementRecordBean replenishmentBeans);
    void showInfoErro(Object errorMsg);
    //补货操作 是否显示 layout
    void showView();
}
