/*
 * Minimal contract that receives the specification list bean or an error string.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.CommodityClassificationBeans;

public interface CommoditySpecificationsView extends IBaseView {
    void showCommoditySpecifications(CommodityClassificationBeans bean);

    void showErrorMsg(String msg);
}
