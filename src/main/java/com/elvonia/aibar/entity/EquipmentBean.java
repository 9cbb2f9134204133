/*
 * Describes one piece of equipment as read-only strings: agent, board type, category, model,
 * specification, store, replenisher, online and real-name markers, and create/update times. It
 * also has two mutable booleans, checked and show. The strings have only getters, so they are
 * filled reflectively and only the two flags change afterwards through setters. Instances are
 * Serializable, and EquipComBean holds them in a list.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a member changes that value, and instances serialized earlier then fail to read back
 * with InvalidClassException.
 */
public class EquipmentBean implements Serializable {
    private String agentName;
    private String agentNumber;
    private String boardType;
    private String categoryValue;
    private String configStatusReturn;
    private String createTime;
    private String distributeStatus;
    private String equipReplenisherId;
    private String equipmentNumber;
    private String equipmentRemark;
    private String id;
    /**
     * isOnline and isRealName are strings, not booleans, so checks on them must compare text
     * rather than test a truth value.
     */
    private String isOnline;
    private String isRealName;
    private String location;
    private String merchantNumber;
    private String modelValue;
    private String remark;
    private String replenisherName;
    private String specificationValue;
    private String stockVarnValue;
    private String storeName;
    private String updateTime;
    /**
     * checked and show start false and are the only fields with setters, so they are the only
     * state callers can change.
     */
    private boolean checked;
    private boolean show;

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public String getBoardType() {
        return boardType;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public String getConfigStatusReturn() {
        return configStatusReturn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistributeStatus() {
        return distributeStatus;
    }

    public String getEquipReplenisherId() {
        return equipReplenisherId;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getEquipmentRemark() {
        return equipmentRemark;
    }

    public String getId() {
        return id;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public String getLocation() {
        return location;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public String getModelValue() {
        return modelValue;
    }

    public String getRemark() {
        return remark;
    }

    public String getReplenisherName() {
        return replenisherName;
    }

    public String getSpecificationValue() {
        return specificationValue;
    }

    public String getStockVarnValue() {
        return stockVarnValue;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
