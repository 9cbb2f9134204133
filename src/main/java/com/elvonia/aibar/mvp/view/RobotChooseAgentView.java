/*
 * Callbacks for choosing a lower-level agent: the agent list, the chosen agent's store list, an
 * error message, or an empty page.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.LowerLevelListBeans;
import com.elvonia.aibar.entity.LowerLevelStoreListBeans;

public interface RobotChooseAgentView extends IBaseView {
    void showLowerLevelList(LowerLevelListBeans lowerLevelListBeans);

    void showLowerLevelStoreList(LowerLevelStoreListBeans lowerLevelStoreListBeans);

    void showErrorMsg(String errorMsg);

    void showEmptyPage();
}
