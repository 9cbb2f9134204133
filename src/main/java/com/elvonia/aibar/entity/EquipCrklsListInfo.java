/*
 * Carries a list of PmsEquipmentRecord items with a result code, a message and totalPageSize.
 * Unlike EquipPriceListInfo, totalPageSize is a String here, so paging math must parse it first.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EquipCrklsListInfo {
    private List<PmsEquipmentRecord> list;
    private int retCode;
    private String retMessage;
    private String totalPageSize;

    public List<PmsEquipmentRecord> getList() {
        return list;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getTotalPageSize() {
        return totalPageSize;
    }
}
