/*
 * Tracks one movement of goods between agents and equipment. It holds ids for the commodity and
 * for the source and target agent, equipment and store, plus display data such as names, a
 * thumbnail and a quantity. Every field is a String except commodityNum, and each accessor reads
 * or writes its field directly. Ids and their display names live in separate fields that are set
 * independently.
 */
package com.elvonia.aibar.entity;

public class PmsPersonageCommodityRecord {
	/* id */
	private String id;
	/* 设备编号 */
	private String skuNo;
	/* 原设备编号 */
	private String fromAgent;
	/* SKU编号 */
	private String skuType;
	/* 移动的设备编号 */
	private String toAgent;
	/* 创建时间 */
	private String createTime;
	/* 创建名字 */
	private String createName;
	/* 商品或升舱品编号 移动的商品或升舱名称 */
	private String commodityId;

	/* 社员Id 目标代理id */
	private String agentId;

	/* 原设备类型 */
	private String fromType;

	/* 原设备id */
	private String fromEquip;

	/* 目标设备类型 */
	private String toType;

	/* 目标设备货道id */
	private String toEquip;

	/*
	 * 目标商户id
	 * */
    private String  storeId;


	/*源商户*/
    private String fromstoreId;

	/**
	 * Display name beside commodityId; neither setter derives one from the other, so both must be
	 * filled to keep a record consistent.
	 */
	private String commodityName;

	/**
	 * Name counterpart of toAgent, set separately, just as fromAgentName is for fromAgent.
	 */
	private String toAgentName;

	private String fromAgentName;

	/**
	 * Primitive int, so an unset count reads as 0 rather than null.
	 */
	private int commodityNum;

	private String thumbnail;

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getToAgentName() {
		return toAgentName;
	}

	public void setToAgentName(String toAgentName) {
		this.toAgentName = toAgentName;
	}

	public String getFromAgentName() {
		return fromAgentName;
	}

	public void setFromAgentName(String fromAgentName) {
		this.fromAgentName = fromAgentName;
	}

	public int getCommodityNum() {
		return commodityNum;
	}

	/**
	 * Accepts any int, including zero or negative values; no range check is made here.
	 */
	public void setCommodityNum(int commodityNum) {
		this.commodityNum = commodityNum;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getFromAgent() {
		return fromAgent;
	}

	public void setFromAgent(String fromAgent) {
		this.fromAgent = fromAgent;
	}

	public String getSkuType() {
		return skuType;
	}

	public void setSkuType(String skuType) {
		this.skuType = skuType;
	}

	public String getToAgent() {
		return toAgent;
	}

	public void setToAgent(String toAgent) {
		this.toAgent = toAgent;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * agentId is stored independently of toAgent; setting one does not change the other.
	 */
	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getFromType() {
		return fromType;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	public String getFromEquip() {
		return fromEquip;
	}

	public void setFromEquip(String fromEquip) {
		this.fromEquip = fromEquip;
	}

	public String getToType() {
		return toType;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}

	public String getToEquip() {
		return toEquip;
	}

	public void setToEquip(String toEquip) {
		this.toEquip = toEquip;
	}

	public String getStoreId() {
		return storeId;
	}

	/**
	 * storeId is the target side and fromstoreId the source side; neither setter checks the other.
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getFromstoreId() {
		return fromstoreId;
	}

	public void setFromstoreId(String fromstoreId) {
		this.fromstoreId = fromstoreId;
	}
}
