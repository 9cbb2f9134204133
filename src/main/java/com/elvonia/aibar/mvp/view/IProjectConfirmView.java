/*
 * Receives an EquipComBean through either equipCommInfo or showErrorPop, plus callSuccess with a
 * SubmitCallBean and callErro with an Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IProjectConfirmView extends IBaseView{
    void callErro(Object message);

    void callSuccess(SubmitCallBean comBean);

    void equipCommInfo(EquipComBean equipmentBean);

    void showErrorPop(EquipComBean equipmentBean);
}
