/*
 * Commodity picker screen contract: receives the goods list, error strings, and an EmptyBean once
 * linking a commodity succeeds.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.entity.EmptyBean;

public interface ChooseCommodityView extends IBaseView {
    void showGoodsList(ChooseCommodityBeans bean);

    void showErrorMsg(String msg);

    void relationCommoditySuccess(EmptyBean bean);
}
