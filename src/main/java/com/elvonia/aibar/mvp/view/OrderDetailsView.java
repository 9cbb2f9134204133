/*
 * The view gets order details and delivery persons, a status change as a String, and a success
 * message; confirmation and a delivery-person update each have a callback with no arguments.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.entity.OrderManageDetailsBeans;

public interface OrderDetailsView extends IBaseView {
    void showOrderDetails(OrderManageDetailsBeans orderManageDetailsBeans);

    void statusChange(String status);

    void confirmSuccess();

    void showSuccess(String msg);

    void showDeliveryPerson(DeliverPersonBeans data);

    void updateDeliveryPersonSuccess();
}
