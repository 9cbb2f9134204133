/*
 * Wraps EquipPriceItemBean items in pmsPersonageEquipment with a result code, a message and an int
 * totalPageSize. The list stays null and totalPageSize 0 when the reply leaves them out.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EquipPriceListInfo {
    private List<EquipPriceItemBean> pmsPersonageEquipment;
    private int retCode;
    private String retMessage;
    private int totalPageSize;

    public List<EquipPriceItemBean> getPmsPersonageEquipment() {
        return pmsPersonageEquipment;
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
