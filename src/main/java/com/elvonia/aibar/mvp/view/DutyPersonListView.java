/*
 * Single-callback contract that receives the full duty person list.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AllDutyPersonBeans;

public interface DutyPersonListView extends IBaseView {
    void showAllDutyPersonList(AllDutyPersonBeans bean);
}
