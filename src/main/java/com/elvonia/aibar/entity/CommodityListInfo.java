/*
 * Holds a list of GoodsItemBean entries, a result code and a message, and totalPageSize, a count
 * kept separately from the list length.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommodityListInfo {
    private List<GoodsItemBean> pmsEquipmentList;
    private int retCode;
    private String retMessage;
    /**
     * Defaults to 0 when never filled, which reads the same as having no pages.
     */
    private int totalPageSize;

    public List<GoodsItemBean> getPmsEquipmentList() {
        return pmsEquipmentList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }
}
