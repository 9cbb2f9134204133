/*
 * Response carrying one orderString next to retCode and retMessage; with no setters, an unset
 * retCode reads as 0.
 */
package com.elvonia.aibar.entity;

public class AlipayServiceBean {
    private String orderString;
    private int retCode;
    private String retMessage;

    public String getOrderString() {
        return orderString;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
