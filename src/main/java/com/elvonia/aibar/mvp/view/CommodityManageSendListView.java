/*
 * Mirror of CommodityManageListView whose commodity list callback takes
 * CommodityManageCommoditySendListBeans instead. The store list, no-store message, specification
 * and specification-error callbacks and the three shelving success signals keep the same names and
 * parameter types.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.CommodityManageCommoditySendListBeans;

public interface CommodityManageSendListView extends IBaseView {
    void showCommondityManageCommondityList(CommodityManageCommoditySendListBeans bean);

    void showCommondityManageStoreList(AgentStoreListBeans bean);

    void showErrorMsg(String msg);

    void showNoStoreMsg(String msg);

    void showCommoditySpecifications(CommodityClassificationBeans bean);

    void showCommoditySpecificationsErr(CommodityClassificationBeans bean);

    void upShelfSuccess();

    void onOffShelfCommSuccess();
    void onOffShelfAllCommSuccess();
}
