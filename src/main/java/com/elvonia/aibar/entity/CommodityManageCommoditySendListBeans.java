/*
 * Same layout as CommodityManageCommodityListBeans except that the sale price is text. The nested
 * BcListBean is its own type, so entries from the two lists cannot be mixed.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommodityManageCommoditySendListBeans {
    private List<BcListBean> bcList;
    private int retCode;
    private String retMessage;

    public List<BcListBean> getBcList() {
        return bcList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class BcListBean {
        private String commodityName;
        private String id;
        /**
         * A string price keeps the exact text given, so "9.90" stays "9.90". A missing price is
         * null, not 0, and must be checked before parsing.
         */
        private String salePrice;
        private String status;
        private String statusName;
        private String thumbnail;
        /**
         * Selection flag, false until setChecked is called.
         */
        private boolean checked;

        public String getCommodityName() {
            return commodityName;
        }

        public String getId() {
            return id;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
