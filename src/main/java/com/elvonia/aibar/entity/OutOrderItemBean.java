/*
 * Holds one order record: header Strings plus two lists of OutOrderGoodBean lines, orderDetails
 * and deliverDetails. It stays serializable because every field is a String or a List of the
 * Serializable OutOrderGoodBean, though the list objects in use must themselves be serializable.
 * Status is the only value that can change after loading, through setStatus.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class OutOrderItemBean implements Serializable {
    private String address;
    private String agentName;
    private String createTime;
    /**
     * Uses the same line type as orderDetails, so entries in both lists share one shape, but
     * nothing here keeps the two lists in step.
     */
    private List<OutOrderGoodBean> deliverDetails;
    private String deliverMobile;
    private String deliverName;
    private String delivery;
    private String discountAmount;
    private String id;
    private String logisticid;
    private String mobilePhone;
    private String offerprice;
    private List<OutOrderGoodBean> orderDetails;
    private String orderNumber;
    private String receiver;
    private String remark;
    private String status;
    private String storeName;
    private String totalCount;
    /**
     * Like offerprice and discountAmount, this is a String, so relating the three values needs
     * parsing.
     */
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

    public List<OutOrderGoodBean> getDeliverDetails() {
        return deliverDetails;
    }

    public String getDeliverMobile() {
        return deliverMobile;
    }

    public String getDeliverName() {
        return deliverName;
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

    public List<OutOrderGoodBean> getOrderDetails() {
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

    /**
     * Replaces the status text with no validation, so callers may change a record's status in
     * place.
     */
    public void setStatus(String status) {
        this.status = status;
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
