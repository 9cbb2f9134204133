/*
 * Read-only record of seven Strings, among them two equipment numbers, a location, a remark and an
 * update time. The time is kept as text, so ordering records by updateTime compares strings unless
 * they are parsed.
 */
package com.elvonia.aibar.entity;

public class PmsReplacementInfoBean {
    private String equipmentDoorNumber;
    private String equipmentNumber;
    private String location;
    private String merchantName;
    private String remark;
    private String replenisher;
    private String updateTime;

    public String getEquipmentDoorNumber() {
        return equipmentDoorNumber;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getRemark() {
        return remark;
    }

    public String getReplenisher() {
        return replenisher;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
