/*
 * Read-only result holding a list of store entries with a return code and a message. The nested
 * entry type carries seven String fields with getters only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ReceiveStoreListBeans {
    private List<PmsAgentListBean> pmsAgentList;
    private int retCode;
    private String retMessage;

    public List<PmsAgentListBean> getPmsAgentList() {
        return pmsAgentList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Each entry has both an id and a storeId, kept as separate Strings. Nothing here ties them
     * together, so they may differ, and code matching entries must choose which one it compares.
     */
    public static class PmsAgentListBean {
        private String address;
        private String id;
        private String leaderName;
        private String mobilePhone;
        private String photo;
        private String storeId;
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

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
