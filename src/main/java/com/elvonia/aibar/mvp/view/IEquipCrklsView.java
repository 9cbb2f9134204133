/*
 * Delivers a PmsEquipmentRecord list with a String through showCrcList, plus an Object error, an
 * int for showlayout and a SubmitCallBean success.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsEquipmentRecord;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface IEquipCrklsView extends IBaseView{
    void showCrcList(List<PmsEquipmentRecord> rList, String message);

    void showListErro(Object message);

    void showlayout(int view);

    void callSuccess(SubmitCallBean comBean);
}
