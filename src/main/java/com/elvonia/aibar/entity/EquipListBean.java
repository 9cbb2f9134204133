/*
 * Holds an equipment list with a result code, a message, a transfer permission string and a total
 * page count, all plain pass-through fields.
 */
package com.elvonia.aibar.entity;

import java.util.List;

/**
 * 根据当前登录人获取机器
 */
public class EquipListBean {
    private int retCode;
    private String transferPerm;//设置对应的权限
    public String getTransferPerm() {
        return transferPerm;
    }

    public void setTransferPerm(String transferPerm) {
        this.transferPerm = transferPerm;
    }
    public List<EquipmentBean> getPmsEquipmentList() {
        return pmsEquipmentList;
    }

    public void setPmsEquipmentList(List<EquipmentBean> pmsEquipmentList) {
        this.pmsEquipmentList = pmsEquipmentList;
    }

    private List<EquipmentBean> pmsEquipmentList;
    /**
     * totalPageSize is a String here, unlike the int used in the other paged beans, so callers
     * must parse it before comparing with a page index; null means it was not set.
     */
    private String totalPageSize;

    public String getTotalPageSize() {
        return totalPageSize;
    }

    public void setTotalPageSize(String totalPageSize) {
        this.totalPageSize = totalPageSize;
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

    private String retMessage;



}
