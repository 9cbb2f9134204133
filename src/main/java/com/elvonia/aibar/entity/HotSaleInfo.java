/*
 * Carries a result code, a message and perCommList, a list of PmsCommodityHot items that the
 * getter returns as stored.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class HotSaleInfo {
    private List<PmsCommodityHot> perCommList;
    private int retCode;
    private String retMessage;

    public List<PmsCommodityHot> getPerCommList() {
        return perCommList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
