/*
 * The view gets a ReplenishmentBean or an untyped error; showView is a separate callback that
 * carries no data.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReplenishmentBean;

//补货类型
public interface IReplenishmentView extends IBaseView {
    void showInfo(ReplenishmentBean replenishmentBeans);
    void showInfoErro(Object errorMsg);
    void showView();
}
