/*
 * Contract for saving commodity details: an error string, or an EmptyBean on success.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EmptyBean;

public interface CommodityDetailsView extends IBaseView {

    void showErrorMsg(String msg);

    void saveCommondityDetailsSuccess(EmptyBean bean);
}
