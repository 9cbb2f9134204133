/*
 * Holds a status code and message, a total count, deliver id and status strings, and two lists of
 * PmsOrderItemBean, with accessors only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class OrderOutManageListInfoBean {

    private int retCode;
    private String retMessage;
    /**
     * Not derived from either list; it holds whatever was set, or 0 otherwise.
     */
    private int totalSize;
    private String deliverId;
    /**
     * deliverStatus is kept as text, and no set of allowed values is checked here.
     */
    private String deliverStatus;
    /**
     * agentCommOrder and agentCommOrders are distinct fields of the same type; setting one leaves
     * the other unchanged, so readers must pick whichever one was filled.
     */
    private List<PmsOrderItemBean> agentCommOrder;
    private List<PmsOrderItemBean> agentCommOrders;


    public List<PmsOrderItemBean> getAgentCommOrder() {
        return agentCommOrder;
    }

    public void setAgentCommOrder(List<PmsOrderItemBean> agentCommOrder) {
        this.agentCommOrder = agentCommOrder;
    }

    public List<PmsOrderItemBean> getAgentCommOrders() {
        return agentCommOrders;
    }

    public void setAgentCommOrders(List<PmsOrderItemBean> agentCommOrders) {
        this.agentCommOrders = agentCommOrders;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(String deliverId) {
        this.deliverId = deliverId;
    }

    public String getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(String deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }




}
