/*
 * Commodity detail screen contract with one display callback, an error string, and separate
 * success signals for update and for delete.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.CommodityDetailsBeans;

public interface CommodityDetailsInfoView extends IBaseView {
    void showCommondityDetails(CommodityDetailsBeans bean);

    void showErrorMsg(String msg);

    void updateCommonditySuccess();

    void deleteCommonditySuccess();
}
