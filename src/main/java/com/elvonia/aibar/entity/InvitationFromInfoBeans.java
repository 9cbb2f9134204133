/*
 * Carries a result code, a message, an inviteTime string and pscFromList, a list of
 * PscFromListBean entries. Each entry describes a store and its contract: address, apply time,
 * contract status, fristParty, secondParty, rescindUser, leader name, mobile phone, photo,
 * remarks, store id, store name and store type fields. The outer reply is read-only, while entries
 * have setters and implement Serializable, so code can edit them after filling.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This outer class does not implement Serializable, so writing a whole reply with
 * ObjectOutputStream throws NotSerializableException. Only individual entries can be serialized
 * that way.
 */
public class InvitationFromInfoBeans {
    private int retCode;
    private String retMessage;
    private String inviteTime;
    private List<PscFromListBean> pscFromList;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public List<PscFromListBean> getPscFromList() {
        return pscFromList;
    }

    /**
     * No serialVersionUID is declared, so the UID is computed from the class shape. Adding or
     * altering members makes entries serialized earlier unreadable.
     */
    public static class PscFromListBean implements Serializable {
        private String address;
        private String applyTime;
        /**
         * contractStatus is a string with no fixed set of values enforced here, and
         * setContractStatus stores whatever it is given.
         */
        private String contractStatus;
        /**
         * fristParty keeps that spelling, so a mapper that matches field names reads only an input
         * key spelled the same way.
         */
        private String fristParty;
        private String id;
        private String leaderName;
        private String mobilePhone;
        private String photo;
        private String remarks;
        private String rescindUser;
        /**
         * rescindUser is independent of contractStatus, and setting one never updates the other.
         */
        private String secondParty;
        private String storeId;
        private String storeName;
        private String storeType;
        private String storeTypeName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getFristParty() {
            return fristParty;
        }

        public void setFristParty(String fristParty) {
            this.fristParty = fristParty;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRescindUser() {
            return rescindUser;
        }

        public void setRescindUser(String rescindUser) {
            this.rescindUser = rescindUser;
        }

        public String getSecondParty() {
            return secondParty;
        }

        public void setSecondParty(String secondParty) {
            this.secondParty = secondParty;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public void setStoreTypeName(String storeTypeName) {
            this.storeTypeName = storeTypeName;
        }
    }
}
