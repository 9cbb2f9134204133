/*
 * Delivers a PmsContent list and an int for showlayout; no error call is declared.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsContent;

import java.util.List;

public interface IContentsListView extends IBaseView{
    void showInfo(List<PmsContent> contentsBean);

    void showlayout(int view);
}
