/*
 * Lists one out-of-stock entry for a piece of equipment: its number and door number, its store and
 * location, remarks, the missing commodity's name and count, and a list of RWoutStockRecord
 * entries. Each accessor reads or writes its field directly, without copying or validation.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RWoutStockDetailsBean {

     /*设备门号 */
    private String equipmentDoorNumber;

    /*商品名字*/
    private String commodityName;

    /*缺货商品数量 */
    private String commCount;

    /*设备编号 */
    private String equipmentNumber;

    /*备注 */
    private String remark;

    /*位置 */
    private String location;

    /*设备备注 */
    private String equipmentRemark;

    /*门店名字 */
    private String storeName;

    /*缺品商品记录 */
    private List<RWoutStockRecord> outStockRecord;

    public List<RWoutStockRecord> getOutStockRecord() {
        return outStockRecord;
    }

    /**
     * Stores the caller's list reference; if it was never set, the getter returns null, and
     * iterating that result without a null check throws NullPointerException.
     */
    public void setOutStockRecord(List<RWoutStockRecord> outStockRecord) {
        this.outStockRecord = outStockRecord;
    }

    public String getCommCount() {
        return commCount;
    }

    /**
     * The count is a String, so a value such as "3" needs parsing before any sum or comparison,
     * and non-numeric text is accepted.
     */
    public void setCommCount(String commCount) {
        this.commCount = commCount;
    }

    public String getEquipmentDoorNumber() {
        return equipmentDoorNumber;
    }

    public void setEquipmentDoorNumber(String equipmentDoorNumber) {
        this.equipmentDoorNumber = equipmentDoorNumber;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEquipmentRemark() {
        return equipmentRemark;
    }

    public void setEquipmentRemark(String equipmentRemark) {
        this.equipmentRemark = equipmentRemark;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
