/*
 * Carries a result code, a message and activated, a list of InfoBean entries. Each entry gives an
 * agent name, commodity id, custom price, head portrait, id and mobile phone. Only customPrice and
 * canEdit can change after filling, through their setters.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class GoodPersonBean {
    private List<InfoBean> activated;
    private int retCode;
    private String retMessage;

    public List<InfoBean> getActivated() {
        return activated;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class InfoBean {
        private String agentName;
        private String commodityId;
        /**
         * customPrice is a string, and setCustomPrice stores any text as given with no number
         * check, so validating the price is up to the caller.
         */
        private String customPrice;
        private String headPortrait;
        private String id;
        private String mobilePhone;
        /**
         * canEdit starts false and is independent of customPrice; toggling it does not touch the
         * price.
         */
        private boolean canEdit;

        public String getAgentName() {
            return agentName;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public String getCustomPrice() {
            return customPrice;
        }

        public void setCustomPrice(String customPrice) {
            this.customPrice = customPrice;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }
    }
}
