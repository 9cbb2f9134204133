/*
 * Call result holding only an int retCode and its retMessage, both read-only.
 */
package com.elvonia.aibar.entity;

public class SetTradePassBean {
    private int retCode;
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
