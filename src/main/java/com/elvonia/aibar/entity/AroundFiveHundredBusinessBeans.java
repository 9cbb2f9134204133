/*
 * Response listing nearby businesses as PasListBean entries, with retCode and retMessage. Only the
 * entry type implements Serializable, so single entries can go through Java serialization but the
 * outer response cannot.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class AroundFiveHundredBusinessBeans {
    private List<PasListBean> pasList;
    private int retCode;
    private String retMessage;

    public List<PasListBean> getPasList() {
        return pasList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * One business, with address, id, leader name, mobile phone, photo and store name, all
     * strings.
     */
    public static class PasListBean implements Serializable {
        private String address;
        private String id;
        private String leaderName;
        private String mobilePhone;
        private String photo;
        private String storeName;

        public String getAddress() {
            return address;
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

        public String getStoreName() {
            return storeName;
        }
    }
}
