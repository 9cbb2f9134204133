/*
 * Carries a deliverId String with the usual status code and message, readable only through
 * getters.
 */
package com.elvonia.aibar.entity;

public class ManagerIsDeliverBean {
    private String deliverId;
    private int retCode;
    private String retMessage;

    public String getDeliverId() {
        return deliverId;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
