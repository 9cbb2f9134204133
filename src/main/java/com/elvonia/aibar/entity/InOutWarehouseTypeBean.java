/*
 * Carries a result code, a message and skuTypeList, a list of key/value string pairs. Entries are
 * read-only, keep the order they were filled in, and duplicate keys are not removed.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class InOutWarehouseTypeBean {
    private int retCode;
    private String retMessage;
    private List<SkuTypeListBean> skuTypeList;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<SkuTypeListBean> getSkuTypeList() {
        return skuTypeList;
    }

    public static class SkuTypeListBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
