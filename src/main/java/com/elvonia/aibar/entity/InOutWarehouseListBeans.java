/*
 * Carries a result code, a message and selectCommRecordList. Each entry has a commodity name,
 * thumbnail, create time, store name, skuNum and skuType, plus a from side and a to side, each
 * given as a type and a user. All of these are read-only strings.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class InOutWarehouseListBeans {
    private int retCode;
    private String retMessage;
    private List<SelectCommRecordListBean> selectCommRecordList;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<SelectCommRecordListBean> getSelectCommRecordList() {
        return selectCommRecordList;
    }

    public static class SelectCommRecordListBean {
        private String commodityName;
        private String createTime;
        /**
         * Each side is a type plus a user, stored as two independent strings with no check that
         * they agree.
         */
        private String fromType;
        private String fromUser;
        /**
         * skuNum is text, so totals across entries need parsing first; skuType is likewise kept as
         * raw text.
         */
        private String skuNum;
        private String skuType;
        private String storeName;
        private String thumbnail;
        private String toType;
        private String toUser;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFromType() {
            return fromType;
        }

        public String getFromUser() {
            return fromUser;
        }

        public String getSkuNum() {
            return skuNum;
        }

        public String getSkuType() {
            return skuType;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getToType() {
            return toType;
        }

        public String getToUser() {
            return toUser;
        }
    }
}
