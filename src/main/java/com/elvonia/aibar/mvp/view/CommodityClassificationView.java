/*
 * Classification list screen contract that also receives the agent store list and a set-top
 * success signal; a missing store is reported through showNoStore, apart from general errors.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.ClassificationBeans;

public interface CommodityClassificationView extends IBaseView {
    void showClassificationList(ClassificationBeans bean);

    void showErrorMsg(String msg);

    void showStoreList(AgentStoreListBeans bean);

    void showNoStore(String msg);

    void setTopSuccess();
}
