/*
 * Read-only result carrying a list of RWcommodityDetailsBean entries with a return code and a
 * message. The list getter returns the stored reference, which is null when unset.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RWstatictisInfoBean {
    private List<RWcommodityDetailsBean> commodityDetails;
    private int retCode;
    private String retMessage;

    public List<RWcommodityDetailsBean> getCommodityDetails() {
        return commodityDetails;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
