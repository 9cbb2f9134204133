package com.elvonia.aibar.utils;

/**
 * What BleManager hands its listeners from the lock: type "notify" for a notification, result the
 * bytes as text, hex the same bytes as hex.
 */
public class BleEvent {

    private final int code;
    private final String msg;
    private final String result;
    private final String type;
    private final String hex;

    public BleEvent(int code, String msg, String result, String type, String hex) {
        this.code = code;
        this.msg = msg;
        this.result = result;
        this.type = type;
        this.hex = hex;
    }

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    public String getHex() {
        return hex;
    }

    @Override
    public String toString() {
        return code + " " + msg + " " + type + " " + hex;
    }
}
