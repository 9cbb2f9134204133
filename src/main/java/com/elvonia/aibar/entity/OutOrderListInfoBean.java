/*
 * Carries one page of pending outbound orders as two lists of OutOrderItemBean, plus a total count
 * and a return code and message. Every accessor reads or writes its field directly, with no checks
 * or defaults.
 */
package com.elvonia.aibar.entity;

import java.util.List;

/********************************************************
 * 各级代理待出库订单列表
 ********************************************************/
public class OutOrderListInfoBean {
	/** 挂件信息 */
	private List<OutOrderItemBean> agentCommDelivers;
	/** 未分配货到商品订单信息 */
	private List<OutOrderItemBean> agentCommOrders;
	/**
	 * Unset int fields read as 0 and unset lists as null, so the lists alone cannot tell an empty
	 * result from a missing one.
	 */
	private int totalSize;
	private int retCode;
	private String retMessage;
	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<OutOrderItemBean> getAgentCommDelivers() {
		return agentCommDelivers;
	}
	public void setAgentCommDelivers(List<OutOrderItemBean> agentCommDelivers) {
		this.agentCommDelivers = agentCommDelivers;
	}
	public List<OutOrderItemBean> getAgentCommOrders() {
		return agentCommOrders;
	}
	public void setAgentCommOrders(List<OutOrderItemBean> agentCommOrders) {
		this.agentCommOrders = agentCommOrders;
	}
	public int getTotalSize() {
		return totalSize;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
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
