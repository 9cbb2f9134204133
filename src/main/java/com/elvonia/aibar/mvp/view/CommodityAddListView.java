/*
 * Commodity-adding screen contract: the commodity list and the classification list arrive through
 * separate callbacks, along with an error string and a save-success signal.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ClassificationCommodityListBean;
import com.elvonia.aibar.entity.ClassificationListBeans;

public interface CommodityAddListView extends IBaseView {
    void showCommondityList(ClassificationCommodityListBean bean);

    void showCommondityClassificationList(ClassificationListBeans bean);

    void showErrorMsg(String msg);

    void saveSuccess();
}
