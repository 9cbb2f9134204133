/*
 * Read-only record of a count, a name, a creation time and a door number, all Strings. The count
 * and time must be parsed before arithmetic or date comparison.
 */
package com.elvonia.aibar.entity;

public class RWoutStockRecord {
    private String commCount;
    private String commodityName;
    private String createTime;
    private String equipmentDoorNumber;

    public String getCommCount() {
        return commCount;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEquipmentDoorNumber() {
        return equipmentDoorNumber;
    }
}
