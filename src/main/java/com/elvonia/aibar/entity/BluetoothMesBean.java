/*
 * Response with a command message, a command status and a secretKey string beside retCode and
 * retMessage; with no setters, unset fields read as null or 0.
 */
package com.elvonia.aibar.entity;

public class BluetoothMesBean {
    private String cmdMsg;
    private String cmdStatus;
    private int retCode;
    private String retMessage;
    private String secretKey;

    public String getCmdMsg() {
        return cmdMsg;
    }

    public String getCmdStatus() {
        return cmdStatus;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
