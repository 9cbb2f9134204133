/*
 * Lower-level picker contract: separate callbacks for the lower-level list and for its store list,
 * an error string, and a no-data empty-page signal.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.LowerLevelListBeans;
import com.elvonia.aibar.entity.LowerLevelStoreListBeans;

public interface ChooseLowerLevelView extends IBaseView {

    void showLowerLevelList(LowerLevelListBeans bean);

    void showLowerLevelStoreList(LowerLevelStoreListBeans bean);

    void showErrorMsg(String msg);

    void showEmptyPage();
}
