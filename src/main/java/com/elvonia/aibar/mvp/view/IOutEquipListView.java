/*
 * Delivers a String list with an int hasNext, plus an Object error, an int for showlayout and a
 * SubmitCallBean through showSuccess.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

public interface IOutEquipListView extends IBaseView{
    void showInfo(List<String> list, int hasNext);

    void showInfoErro(Object message);

    void showlayout(int view);

    void showSuccess(SubmitCallBean comBean);
}
