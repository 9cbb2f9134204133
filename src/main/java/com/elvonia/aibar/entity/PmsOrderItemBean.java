/*
 * Read-only order record of eighteen fields, all Strings except one list of CommitGoodBean line
 * entries. Money and count fields such as offerprice, discountAmount, totalprice and totalCount
 * are text, so any arithmetic needs parsing and null handling first. Nothing here checks that the
 * totals match the line entries.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class PmsOrderItemBean {
    private String address;
    private String agentName;
    private String createTime;
    private String delivery;
    private String discountAmount;
    private String id;
    private String logisticid;
    private String mobilePhone;
    private String offerprice;
    /**
     * getOrderDetails returns this reference directly, so a caller that changes the returned list
     * changes this order's list. The field reads null if it was never filled.
     */
    private List<CommitGoodBean> orderDetails;
    private String orderNumber;
    private String receiver;
    private String remark;
    private String status;
    private String storeName;
    private String totalCount;
    private String totalprice;
    private String type;

    public String getAddress() {
        return address;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getId() {
        return id;
    }

    public String getLogisticid() {
        return logisticid;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOfferprice() {
        return offerprice;
    }

    public List<CommitGoodBean> getOrderDetails() {
        return orderDetails;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getType() {
        return type;
    }
}
