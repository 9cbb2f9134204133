/*
 * Holds a list of GoodsInBean items with a result code, message and totalSize. Unlike most reply
 * classes here, it has setters, so code can build or change it as well as have it filled
 * reflectively.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class GoodOrderInfoBean {
    private List<GoodsInBean> pmsCommList;
    private int retCode;
    private String retMessage;
    private String totalSize;

    public List<GoodsInBean> getPmsCommList() {
        return pmsCommList;
    }

    /**
     * Stores the given list by reference, so later changes to that list show through
     * getPmsCommList.
     */
    public void setPmsCommList(List<GoodsInBean> pmsCommList) {
        this.pmsCommList = pmsCommList;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }
}
