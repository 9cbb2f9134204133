/*
 * Holds a lookup result: result code and message, a command message and status, a Bluetooth id, a
 * mac and an init code, all as plain fields with pass-through accessors. Unlike the list beans
 * that implement Serializable, it does not, so Java serialization of it would fail.
 */
package com.elvonia.aibar.entity;

/**
 * 蓝牙Id根据设备编号
 */
public class BluetoothIdBean {
    private int retCode;
    private String retMessage;
    private String cmdMsg;
    /**
     * cmdStatus is text, so status checks compare strings.
     */
    private String cmdStatus;
    private String blueToothId;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    private String mac;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getCmdMsg() {
        return cmdMsg;
    }

    public void setCmdMsg(String cmdMsg) {
        this.cmdMsg = cmdMsg;
    }

    public String getCmdStatus() {
        return cmdStatus;
    }

    public void setCmdStatus(String cmdStatus) {
        this.cmdStatus = cmdStatus;
    }

    public String getBlueToothId() {
        return blueToothId;
    }

    public void setBlueToothId(String blueToothId) {
        this.blueToothId = blueToothId;
    }

    public String getInitCode() {
        return initCode;
    }

    public void setInitCode(String initCode) {
        this.initCode = initCode;
    }

    private String initCode;


}
