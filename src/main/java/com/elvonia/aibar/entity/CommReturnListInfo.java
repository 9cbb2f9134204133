/*
 * Pairs a list of PmsCommodityReturn entries with a result code and a message, each exposed only
 * through getters.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommReturnListInfo {
    private List<PmsCommodityReturn> list;
    private int retCode;
    private String retMessage;

    public List<PmsCommodityReturn> getList() {
        return list;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
