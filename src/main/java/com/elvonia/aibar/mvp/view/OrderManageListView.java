/*
 * Shaped like the order detail callbacks, but for a list: OrderManageListBeans, a status String, a
 * confirmation, a success message and DeliverPersonBeans.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.entity.OrderManageListBeans;

public interface OrderManageListView extends IBaseView {
    void showOrderManageList(OrderManageListBeans orderManageListBeans);

    void statusChange(String status);

    void confirmSuccess();

    void showSuccess(String msg);

    void showDeliveryPerson(DeliverPersonBeans data);
}
