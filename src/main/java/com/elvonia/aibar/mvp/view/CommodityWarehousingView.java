/*
 * Warehousing screen contract: the store list and the goods list arrive through separate
 * callbacks, along with an error string and a success signal once warehousing completes.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityWarehousingCommidityListBeans;

public interface CommodityWarehousingView extends IBaseView {
    void showStoreList(AgentStoreListBeans bean);

    void showGoodsList(CommodityWarehousingCommidityListBeans bean);

    void showErrorMsg(String msg);

    void commodityWarehouseSuccess();
}
