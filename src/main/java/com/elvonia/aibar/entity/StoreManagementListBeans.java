/*
 * Answer with list, a list of ListBean stores, plus retCode and retMessage. Each ListBean is
 * Serializable, so single rows can be passed through an Intent or Bundle.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class StoreManagementListBeans {
    private List<ListBean> list;
    private int retCode;
    private String retMessage;

    public List<ListBean> getList() {
        return list;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * No serialVersionUID is declared, so one is computed from the class itself. Changing its
     * members makes copies serialized earlier unreadable.
     */
    public static class ListBean implements Serializable {
        private String address;
        private String id;
        private String key;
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

        public String getKey() {
            return key;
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

        /**
         * storeName is the only field with a setter, so an edited name can be written back into
         * the same row while the other fields stay as given.
         */
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
