/*
 * Wraps a list of PriceRecordBean entries with a return code, a message and an int total page
 * count. Every getter returns the stored value, so the count reads 0 and the list reads null when
 * unset.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class PriceRecordListInfo {
    private List<PriceRecordBean> pcprList;
    private int retCode;
    private String retMessage;
    private int totalPageSize;

    public List<PriceRecordBean> getPcprList() {
        return pcprList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }
}
