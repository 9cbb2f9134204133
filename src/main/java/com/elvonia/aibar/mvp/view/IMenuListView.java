/*
 * Delivers a PmsAgentMenu list and an int for showlayout; no error call is declared.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsAgentMenu;

import java.util.List;

public interface IMenuListView extends IBaseView{
    void showInfo(List<PmsAgentMenu> menuBean);

    void showlayout(int view);
}
