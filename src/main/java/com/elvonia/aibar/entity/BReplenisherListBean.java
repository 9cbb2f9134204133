/*
 * Response with a list of ReplenisherInfoBean plus the retCode and retMessage pair; an unset list
 * reads as null rather than as empty.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class BReplenisherListBean {
    private List<ReplenisherInfoBean> replenisherList;
    private int retCode;
    private String retMessage;

    public List<ReplenisherInfoBean> getReplenisherList() {
        return replenisherList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
