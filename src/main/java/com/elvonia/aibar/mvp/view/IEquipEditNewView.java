/*
 * Matches IEquipDetailView, except that equipCommInfo takes an EquipComBean; callErro and
 * callSuccess have identical signatures.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IEquipEditNewView extends IBaseView{
    void equipCommInfo(EquipComBean equipmentBean);

    void callErro(Object message);

    void callSuccess(SubmitCallBean comBean);
}
