/*
 * Answer holding two lists beside retCode and retMessage: RWoutStockDetailsBean entries in
 * outStockDetails and RWoutStockNumBean entries in outStockNum. Both getters return the stored
 * lists.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RwaringListInfoBean {
    private List<RWoutStockDetailsBean> outStockDetails;
    private List<RWoutStockNumBean> outStockNum;
    private int retCode;
    private String retMessage;

    public List<RWoutStockDetailsBean> getOutStockDetails() {
        return outStockDetails;
    }

    public List<RWoutStockNumBean> getOutStockNum() {
        return outStockNum;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
