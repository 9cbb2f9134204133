/*
 * Read-only result holding a list of entries that pair an id with a store name, plus a return code
 * and a message. Every getter returns the stored value as is, so the list and each name may be
 * null.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ReplenisherStoresBean {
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
