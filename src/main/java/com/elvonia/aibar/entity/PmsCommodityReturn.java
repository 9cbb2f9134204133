/*
 * Models one product return as a serializable set of string properties: the returning and target
 * agents, the source and target stores, the return order number and an audit status. It also holds
 * a list of CommInfo entries in num. Each accessor reads or writes its field directly, with no
 * validation, trimming or copying.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and adding or
 * removing members changes that id for serialized data.
 */
public class PmsCommodityReturn implements Serializable {


    private String remake;

    private String agentName;

    private String mobilePhone;

    private String leaderName;

    private String storeName;

    private String storeId;

       /* 源商户id */

    private String fromstoreId;

    /* 退货人代理id */

    private String returnagentid;

    /* 退货商品订单号 */

    private String skuno;

    /* 审核状态 如 非法开箱 商品质量问题 过期品 修丢*/

    private String aduitstatus;

    private String headPortrait;

    public PmsCommodityReturn() {
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Reads toagentid, which is declared further down the class; Java allows instance fields to be
     * used in methods before their declaration.
     */
    public String getToagentid() {
        return toagentid;
    }

    public void setToagentid(String toagentid) {
        this.toagentid = toagentid;
    }

    public String getReturnagentid() {
        return returnagentid;
    }

    public void setReturnagentid(String returnagentid) {
        this.returnagentid = returnagentid;
    }

    /*目标代理*/
    private String  toagentid;

    /*时间*/
    private String  createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSkuno() {
        return skuno;
    }

    public void setSkuno(String skuno) {
        this.skuno = skuno;
    }

    public String getAduitstatus() {
        return aduitstatus;
    }

    public void setAduitstatus(String aduitstatus) {
        this.aduitstatus = aduitstatus;
    }

    /**
     * Serializing an instance succeeds only if this list and every CommInfo element in it are
     * serializable as well; otherwise ObjectOutputStream throws NotSerializableException.
     */
    private List<CommInfo> num;

    public List<CommInfo> getNum() {
        return num;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through
     * getNum.
     */
    public void setNum( List<CommInfo> num) {
        this.num = num;
    }



    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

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
