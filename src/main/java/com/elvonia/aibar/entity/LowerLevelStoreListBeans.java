/*
 * Carries a status code, a message and a list of ListBean rows giving a store's id, name, address,
 * leader name and mobile phone, exposed through getters only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class LowerLevelStoreListBeans {
    /**
     * Null rather than empty when unset; the getter hands back this same list, not a copy.
     */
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

    public static class ListBean {
        private String address;
        private String id;
        private String leaderName;
        private String mobilePhone;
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

        public String getStoreName() {
            return storeName;
        }
    }
}
