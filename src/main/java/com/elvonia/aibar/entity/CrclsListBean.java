/*
 * Wraps a list of PmsPersonageCommodityRecord entries, held under the field name
 * pmsTranceStatementList, with a result code and a message.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CrclsListBean {
    private List<PmsPersonageCommodityRecord> pmsTranceStatementList;
    private int retCode;
    private String retMessage;

    public List<PmsPersonageCommodityRecord> getPmsTranceStatementList() {
        return pmsTranceStatementList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
