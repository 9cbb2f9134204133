/*
 * Adds three callbacks to IBaseView: one receives a SubmitCallBean when a submit succeeds, one an
 * error as a plain Object, and one an EquipComBean for editing.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.SubmitCallBean;

/**
 * 项目编辑
 */

public interface IProjectEditView extends IBaseView {
    //提交
    void callSuccess(SubmitCallBean submitCallBean);

    void callErro(Object errorMsg);

    //编辑信息
    void equipCommInfo(EquipComBean equipComBeans);
}
