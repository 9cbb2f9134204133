/*
 * Records one equipment move as plain string properties: a creation time, a category and type, the
 * equipment number, and matching from and to pairs for equipment, agent and store. Each accessor
 * reads or writes its field directly, so no field is parsed or validated.
 */
package com.elvonia.aibar.entity;

public class PmsEquipmentRecord {
    /* 创建时间 */
    private String createtime;
    /* 临期品移动审核状态  */
    private String category;
    /* 设备类型  */
    private String skutype;
    /* 设备编号 */
    private String equipmentno;
    /* 原设备号  */
    private String fromtype;
    /* 原代理id  */
    private String fromagent;
    /* 新设备号  */
    private String totype;
    /* 新代理id  */
    private String toagent;


    /* 目标商户id */
    private String  storeId;

    /* 源商户id */
    private String  fromstoreId;

    public String getCreatetime() {
        return createtime;
    }

    /**
     * The time is kept as text with no format check, so ordering or comparing records by it
     * depends on whatever format the writer used.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSkutype() {
        return skutype;
    }

    public void setSkutype(String skutype) {
        this.skutype = skutype;
    }

    public String getEquipmentno() {
        return equipmentno;
    }

    public void setEquipmentno(String equipmentno) {
        this.equipmentno = equipmentno;
    }

    public String getFromtype() {
        return fromtype;
    }

    public void setFromtype(String fromtype) {
        this.fromtype = fromtype;
    }

    public String getFromagent() {
        return fromagent;
    }

    public void setFromagent(String fromagent) {
        this.fromagent = fromagent;
    }

    public String getTotype() {
        return totype;
    }

    public void setTotype(String totype) {
        this.totype = totype;
    }

    public String getToagent() {
        return toagent;
    }

    public void setToagent(String toagent) {
        this.toagent = toagent;
    }

    /**
     * storeId is the target counterpart of fromstoreId; the two are set independently, and nothing
     * checks that they differ.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFromstoreId() {
        return fromstoreId;
    }

    public void setFromstoreId(String fromstoreId) {
        this.fromstoreId = fromstoreId;
    }
}
