/*
 * Bundles two option lists, clock types and purposes, both of the same SelectBean type, with a
 * result code and a message. Either list is null when it was never filled.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClockSSelectInfoBean {
    private List<SelectBean> clockType;
    private List<SelectBean> purpose;
    private int retCode;
    private String retMessage;

    public List<SelectBean> getClockType() {
        return clockType;
    }

    public List<SelectBean> getPurpose() {
        return purpose;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
