/*
 * Mutable, Serializable record of a selected item: a name, an id, a stock figure kept as text, and
 * an int count. commNum can be set but has no getter, so nothing in this class reads it back.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;

public class PersonageCheckedBean implements Serializable {
    /**
     * Starts at 0 and changes through its setter. As an int it cannot hold a fractional value or a
     * separate "absent" state.
     */
    private int checkednum;
    private String commodityName;
    private String id;
    private String stock;
    private String commNum;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setCommNum(String commNum) {
        this.commNum = commNum;
    }
}
