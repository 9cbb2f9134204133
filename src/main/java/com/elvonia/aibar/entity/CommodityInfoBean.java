/*
 * Wraps a list of MarchandisBean entries with a result code and a message, each readable only
 * through a getter.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommodityInfoBean {
    private List<MarchandisBean> pmsCommodityList;
    private int retCode;
    private String retMessage;

    public List<MarchandisBean> getPmsCommodityList() {
        return pmsCommodityList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
