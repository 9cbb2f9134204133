/*
 * Models one app notice record, with numeric fields held as BigDecimal and text fields as String.
 * Every String setter trims surrounding whitespace and keeps null as null, while the BigDecimal
 * setters store the value as given. One constructor builds an empty instance and the other presets
 * only the notice type, leaving every other field null.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmsAppNoticeBean implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal id;

    /*消息类型 1：公告 2：客服种 3：活动资讯 */
    private BigDecimal noticeType;

    private String content;

    /*图片链接*/
    private String picUrl;

    /*是否删除 0：未删除 1：已删除*/
    private BigDecimal status;

    private BigDecimal close;

    /*商品图片链接*/
    private String targetUrl;

    private String createTime;

    private String extends1;

    private String extends2;

    /*卡券组*/
    private BigDecimal  groupId;

    public BigDecimal getId() {
        return id;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    public BigDecimal getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(BigDecimal noticeType) {
        this.noticeType = noticeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Trimming happens on write, so a value of " Sale today " is stored and later returned as
        // "Sale today"; the getters do no further trimming.
        this.content = content == null ? null : content.trim();
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl == null ? null : picUrl.trim();
    }

    public BigDecimal getStatus() {
        return status;
    }

    public void setStatus(BigDecimal status) {
        // Stored unchanged with no range check, so any BigDecimal is accepted, even one outside
        // the values noted on the field.
        this.status = status;
    }

    public BigDecimal getClose() {
        return close;
    }

    public void setClose(BigDecimal close) {
        this.close = close;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl == null ? null : targetUrl.trim();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? null : createTime.trim();
    }

    public String getExtends1() {
        return extends1;
    }

    public void setExtends1(String extends1) {
        this.extends1 = extends1 == null ? null : extends1.trim();
    }

    public String getExtends2() {
        return extends2;
    }

    public void setExtends2(String extends2) {
        this.extends2 = extends2 == null ? null : extends2.trim();
    }

    public BigDecimal getGroupId() {
        return groupId;
    }

    public void setGroupId(BigDecimal groupId) {
        this.groupId = groupId;
    }

    /**
     * Sets only noticeType, leaving id, status and every other field null.
     */
    public PmsAppNoticeBean(BigDecimal noticeType) {
        this.noticeType = noticeType;
    }

    public PmsAppNoticeBean() {
    }
}
