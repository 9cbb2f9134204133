/*
 * Read-only result carrying one list of SelectBean options with a return code and a message; the
 * list reads null when unset.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RWConditionBean {
    private int retCode;
    private String retMessage;
    private List<SelectBean> stockOutTime;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<SelectBean> getStockOutTime() {
        return stockOutTime;
    }
}
