/*
 * A mutable row of four strings, commodity name, quantity, equipment door number and commodity id,
 * each with a getter and a setter.
 */
package com.elvonia.aibar.entity;

public class EquipComInfoBean {
    private String commodityName;
    /**
     * Quantity is kept as a string, so arithmetic needs parsing first and can fail on non-numeric
     * text; for example, Integer.parseInt("abc") throws NumberFormatException.
     */
    private String commodityQuantity;
    private String equipmentDoorNumber;
    private String commodityId;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityQuantity() {
        return commodityQuantity;
    }

    public void setCommodityQuantity(String commodityQuantity) {
        this.commodityQuantity = commodityQuantity;
    }

    public String getEquipmentDoorNumber() {
        return equipmentDoorNumber;
    }

    public void setEquipmentDoorNumber(String equipmentDoorNumber) {
        this.equipmentDoorNumber = equipmentDoorNumber;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
