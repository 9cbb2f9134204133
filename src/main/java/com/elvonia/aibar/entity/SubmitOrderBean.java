/*
 * Answer carrying orderId, orderNum and type strings beside retCode and retMessage. orderNum is
 * text, so it keeps any leading zeros and is never parsed here.
 */
package com.elvonia.aibar.entity;

public class SubmitOrderBean {
    private String orderId;
    private String orderNum;
    private int retCode;
    private String retMessage;
    private String type;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getType() {
        return type;
    }
}
