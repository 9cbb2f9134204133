package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReplenisherListBeans;

/**
 * A store's replenishers: the list, an empty list, and unbinding one.
 */
public interface ReplenisherView extends IBaseView {
    void showReplenisher(ReplenisherListBeans replenisherListBeans);

    void showEmpty();

    void unBindReplenisherSuccess();

    void showErrorMsg(String msg);
}
