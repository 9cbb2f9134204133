/*
 * Holds one response: a status code and message, an invite time, and a list of PscToListBean rows,
 * each describing a store record with contact, party and contract fields. No constructor or setter
 * is declared, so the fields can be filled only by code that writes private fields directly, such
 * as reflection-based deserialization. Callers read the values through the getters.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class InvitationToInfoBeans {
    private int retCode;
    private String retMessage;
    private String inviteTime;
    /**
     * Stays null, not empty, when nothing sets it, so callers must check before iterating.
     */
    private List<PscToListBean> pscToList;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * object.
     */
    public List<PscToListBean> getPscToList() {
        return pscToList;
    }

    /**
     * Each row keeps every value as a String, including applyTime and contractStatus, so comparing
     * or sorting rows needs the caller to parse them.
     */
    public static class PscToListBean {
        private String address;
        private String applyTime;
        private String contractStatus;
        private String fristParty;
        private String id;
        private String leaderName;
        private String mobilePhone;
        private String photo;
        private String remarks;
        private String rescindUser;
        private String secondParty;
        private String storeId;
        private String storeName;
        private String storeType;
        private String storeTypeName;

        public String getAddress() {
            return address;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public String getFristParty() {
            return fristParty;
        }

        public String getId() {
            return id;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRescindUser() {
            return rescindUser;
        }

        public String getSecondParty() {
            return secondParty;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreType() {
            return storeType;
        }

        public String getStoreTypeName() {
            return storeTypeName;
        }
    }
}
