/*
 * Holds the state of one list row: a checked count, a checkbox flag, a visibility flag and a stock
 * string.
 */
package com.elvonia.aibar.entity;

public class StoreManagementListBean {
    private int checkednum; //已选货道
    boolean isCheck; //复选框是否被选中
    /**
     * Starts true, so a new row is shown until setShow(false) is called. By contrast, isCheck
     * starts false.
     */
    boolean isShow = true; //条目是否显示
    private String stock; //库存

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getCheckednum() {
        return checkednum;
    }

    public void setCheckednum(int checkednum) {
        this.checkednum = checkednum;
    }
}
