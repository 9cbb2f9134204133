/*
 * Holds a status code and message, a page count and one page of PmsCommodityListBean entries whose
 * price, stock and type values are all kept as Strings. Both classes implement Serializable
 * without a serialVersionUID, so the runtime computes one from their fields and any field change
 * breaks reading data serialized earlier. Nothing links totalPageSize to the list; each holds only
 * what its setter last stored.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class KeepBean implements Serializable{

    private int retCode;
    private String retMessage;
    /**
     * Defaults to 0 when unset, which callers cannot tell apart from a stored zero.
     */
    private int totalPageSize;
    /**
     * Serializing the bean needs the concrete list to be serializable; the getter returns this
     * same instance, not a copy.
     */
    private List<PmsCommodityListBean> pmsCommodityList;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public void setTotalPageSize(int totalPageSize) {
        this.totalPageSize = totalPageSize;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<PmsCommodityListBean> getPmsCommodityList() {
        return pmsCommodityList;
    }

    public void setPmsCommodityList(List<PmsCommodityListBean> pmsCommodityList) {
        this.pmsCommodityList = pmsCommodityList;
    }

    /**
     * Static nested type, so entries can be built and serialized without an outer KeepBean.
     */
    public static class PmsCommodityListBean implements Serializable {

        private String id;
        private String commodityName;
        private String introduce;
        /**
         * The minimum, maximum, custom, buy and parent buy prices are independent Strings. No rule
         * here keeps minimum at or below maximum, and any comparison needs parsing, since as text
         * "10" compares below "9".
         */
        private String minimumPrice;
        private String maximumPrice;
        private String thumbnail;
        private String customPrice;
        /**
         * personCommStockStr and personCommStock are two separate fields set independently;
         * setting one never updates the other.
         */
        private String personCommStockStr;
        private String personCommStock;
        private String userId;
        private String caseCommType;
        /**
         * isPrice is text, not a boolean, so checks on it are string comparisons that must allow
         * for null.
         */
        private String isPrice;
        private String buyPrice;
        private String parentBuyPrice;

        /**
         * Each getter and setter here only reads or writes its matching field, with no conversion
         * or validation.
         */
        public String getParentBuyPrice() {
            return parentBuyPrice;
        }

        public void setParentBuyPrice(String parentBuyPrice) {
            this.parentBuyPrice = parentBuyPrice;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getIsPrice() {
            return isPrice;
        }

        public void setIsPrice(String isPrice) {
            this.isPrice = isPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMinimumPrice() {
            return minimumPrice;
        }

        public void setMinimumPrice(String minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public String getMaximumPrice() {
            return maximumPrice;
        }

        public void setMaximumPrice(String maximumPrice) {
            this.maximumPrice = maximumPrice;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getCustomPrice() {
            return customPrice;
        }

        public void setCustomPrice(String customPrice) {
            this.customPrice = customPrice;
        }

        public String getPersonCommStockStr() {
            return personCommStockStr;
        }

        public void setPersonCommStockStr(String personCommStockStr) {
            this.personCommStockStr = personCommStockStr;
        }

        public String getPersonCommStock() {
            return personCommStock;
        }

        public void setPersonCommStock(String personCommStock) {
            this.personCommStock = personCommStock;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCaseCommType() {
            return caseCommType;
        }

        public void setCaseCommType(String caseCommType) {
            this.caseCommType = caseCommType;
        }
    }

}
