/*
 * A mutable record of a commodity and a spec, with stock and count strings and an int checkednum.
 * Name, spec name and checkednum can be both set and read here; the id, spec id, count and stock
 * fields can only be set.
 */
package com.elvonia.aibar.entity;

public class CommodityWarehouseListBean {
    /**
     * An int, so it defaults to 0 and is changed in place, unlike the string count fields beside
     * it. No upper bound against stock is enforced here.
     */
    private int checkednum;
    private String commodityName;
    private String specName;
    private String commNum;
    private String commodityId;
    private String specId;
    /**
     * Stock is text, so comparing it with checkednum needs parsing first, for example "5" becomes
     * 5.
     */
    private String stock;

    public int getCheckednum() {
        return checkednum;
    }

    public void setCheckednum(int checkednum) {
        this.checkednum = checkednum;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setCommNum(String commNum) {
        this.commNum = commNum;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
