/*
 * Carries a result code, a message and an int amount, all read-only; amount reads 0 when the reply
 * leaves it out.
 */
package com.elvonia.aibar.entity;

public class HomeNoReadNumberBean {
    private int retCode;
    private String retMessage;
    /** 未读消息条数 */
    private int amount;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public int getAmount() {
        return amount;
    }
}
