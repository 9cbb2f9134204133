/*
 * Holds one price change record as serializable string properties: the merchant, the operator, the
 * commodity name and thumbnail, the adjustment type, the creation time and the prices before and
 * after the change. Each accessor reads or writes its field directly.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;

public class PriceRecordBean implements Serializable {
	private String id;


	/*
	* 商户名
	* */

    private String toMerchant;

    private String  priceFrom;

   /* 操作人 */
	private String agentName;

	/* 商品或升舱名称 */
	private String commodityName;

	/* 调价类型 */
	private String priceType;

	/* 创建时间 */
	private String createTime;

	/* 修改成的价格 */
	private String commodityPrice;

    /*修改以前的价格 */
    private  String buyPrice;

	private int pageNum;

	private int pageSize;


	private String thumbnail;

	public String getBuyPrice() {
		return buyPrice;
	}

	/**
	 * Both prices are kept as text, so comparing buyPrice with commodityPrice needs parsing first,
	 * for example into BigDecimal; compared as strings, "9.5" sorts after "10".
	 */
	public void setBuyPrice(String buyPrice) {
		this.buyPrice = buyPrice;
	}

	public String getToMerchant() {
		return toMerchant;
	}

	public void setToMerchant(String toMerchant) {
		this.toMerchant = toMerchant;
	}

	public String getPriceFrom() {
		return priceFrom;
	}

	public void setPriceFrom(String priceFrom) {
		this.priceFrom = priceFrom;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

	public String getId() {
		return id;
	}

	/**
	 * id is a String here, unlike the BigDecimal id of PmsAppNoticeBean, so values pass through
	 * without numeric conversion.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getCommodityPrice() {
		return commodityPrice;
	}

	/**
	 * Stored as given, with no format or sign check.
	 */
	public void setCommodityPrice(String commodityPrice) {
		this.commodityPrice = commodityPrice;
	}
}
