/*
 * Bare result carrying retCode and retMessage; nothing in it can be written.
 */
package com.elvonia.aibar.entity;

public class SubmitCallBean {
    private int retCode;
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
