/*
 * Result holding msg and status strings beside the usual retCode and retMessage; all four fields
 * are read-only.
 */
package com.elvonia.aibar.entity;

public class Submit2Bean {
    private String msg;
    private int retCode;
    private String retMessage;
    private String status;

    public String getMsg() {
        return msg;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getStatus() {
        return status;
    }
}
