/*
 * Wraps a list of item entries with a count, a return code and a message, all read-only. The count
 * arrives as a String separate from the list, so it need not equal the list's size and must be
 * parsed before numeric use.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class PurchaseRobotBeans {
    private List<PrmListBean> prmList;
    private String prmListCount;
    private int retCode;
    private String retMessage;

    public List<PrmListBean> getPrmList() {
        return prmList;
    }

    public String getPrmListCount() {
        return prmListCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Entry of five Strings. customPrice stays text, so it can be displayed directly but needs
     * parsing for arithmetic.
     */
    public static class PrmListBean {
        private String commodityName;
        private String customPrice;
        private String id;
        private String introduce;
        private String thumbnail;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCustomPrice() {
            return customPrice;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
