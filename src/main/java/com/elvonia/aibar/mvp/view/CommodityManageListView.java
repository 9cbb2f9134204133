/*
 * Commodity management screen contract: the commodity list, the agent store list and the
 * specification list each have their own callback. A missing store is reported through
 * showNoStoreMsg, apart from showErrorMsg. A failed specification load still delivers a
 * CommodityClassificationBeans, through showCommoditySpecificationsErr. Three no-argument signals
 * report shelving successes.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.CommodityManageCommodityListBeans;

public interface CommodityManageListView extends IBaseView {
    void showCommondityManageCommondityList(CommodityManageCommodityListBeans bean);

    void showCommondityManageStoreList(AgentStoreListBeans bean);

    void showErrorMsg(String msg);

    void showNoStoreMsg(String msg);

    void showCommoditySpecifications(CommodityClassificationBeans bean);

    void showCommoditySpecificationsErr(CommodityClassificationBeans bean);

    void upShelfSuccess();
    void onOffShelfCommSuccess();
    void onOffShelfAllCommSuccess();
}
