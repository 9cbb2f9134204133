/*
 * Wraps a status code, a message and a list of PmsOrderItemBean entries; the getter returns the
 * stored list itself.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class OrderListInfoBean {
    private List<PmsOrderItemBean> orderList;
    private int retCode;
    private String retMessage;

    public List<PmsOrderItemBean> getOrderList() {
        return orderList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
