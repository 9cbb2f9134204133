/*
 * Command response whose extra string is initSecretKey, next to cmdMsg, cmdStatus, retCode and
 * retMessage; unset fields read as null, or 0 for retCode.
 */
package com.elvonia.aibar.entity;

public class BluetoothRevertBean {
    private String cmdMsg;
    private String cmdStatus;
    private String initSecretKey;
    private int retCode;
    private String retMessage;

    public String getCmdMsg() {
        return cmdMsg;
    }

    public String getCmdStatus() {
        return cmdStatus;
    }

    public String getInitSecretKey() {
        return initSecretKey;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
