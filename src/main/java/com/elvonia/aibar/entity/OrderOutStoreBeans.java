/*
 * Carries a status code, a message and a list of StoreListBean rows, null when unset, that pair a
 * store id with a storeName.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class OrderOutStoreBeans {
    private int retCode;
    private String retMessage;
    private List<StoreListBean> storeList;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    /**
     * Both values are Strings with no setters.
     */
    public static class StoreListBean {
        private String id;
        private String storeName;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
