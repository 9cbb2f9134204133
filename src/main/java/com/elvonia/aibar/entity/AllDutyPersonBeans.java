/*
 * Carries a result code, a message and a list of staff entries, each a nested bean holding leader
 * name, mobile phone, staff id and head portrait as strings. Both levels implement Serializable,
 * so the whole object, list included, can go through Java serialization. The getters and setters
 * only read and write fields, with no checks or copies.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表
 */
public class AllDutyPersonBeans implements Serializable {

    private int retCode;
    private String retMessage;
    /**
     * The getter returns, and the setter stores, this exact list reference, so a caller that edits
     * the returned list changes this bean; null stays null, so check it before iterating.
     */
    private List<StoreStaffListBean> storeStaffList;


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

    public List<StoreStaffListBean> getStoreStaffList() {
        return storeStaffList;
    }

    public void setStoreStaffList(List<StoreStaffListBean> storeStaffList) {
        this.storeStaffList = storeStaffList;
    }

    public static class StoreStaffListBean implements Serializable{
        /**
         * leaderName : 01
         * staffId : 3
         */

        private String leaderName;
        private String mobilePhone;
        /**
         * The sample above shows staffId as "3", which is kept as text, so a numeric comparison
         * needs parsing first.
         */
        private String staffId;

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        private String headPortrait;
    }
}
