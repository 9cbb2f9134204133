/*
 * Wraps EquipPriceRecordBean items in recordList with a result code, a message and an int
 * totalPageSize; recordList stays null and totalPageSize 0 if the reply omits them.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EquipPriceRecordListInfo {
    private List<EquipPriceRecordBean> recordList;
    private int retCode;
    private String retMessage;
    private int totalPageSize;

    public List<EquipPriceRecordBean> getRecordList() {
        return recordList;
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
