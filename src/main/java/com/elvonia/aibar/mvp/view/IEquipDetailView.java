/*
 * Receives an EquipStockBean through equipCommInfo, and reports a SubmitCallBean on success or an
 * Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipStockBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IEquipDetailView extends IBaseView{
    void equipCommInfo(EquipStockBean stockBean);

    void callErro(Object message);

    void callSuccess(SubmitCallBean comBean);
}
