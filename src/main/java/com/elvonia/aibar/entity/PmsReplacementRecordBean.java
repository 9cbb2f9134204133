/*
 * Wraps one response to a replenishment record query: a return code and message, a total page
 * count and a list of records. Each record is a static nested ReplacementRecordBean holding the
 * equipment, store, agent and commodity details of one restock, together with paging fields and
 * exchanged commodity data. Outer and nested accessors read or write their fields directly, with
 * no validation or copying.
 */
package com.elvonia.aibar.entity;

import java.util.List;

/**
 * 补货记录查询
 *
 */
public class PmsReplacementRecordBean {
    /**
     * Primitive ints read as 0 until set, so a zero retCode or totalPageSize does not show whether
     * a value was ever supplied.
     */
    private int retCode;
    private int totalPageSize;
    private String retMessage;
    /**
     * Null until set; the getter returns the stored list itself, and the setter keeps the caller's
     * reference.
     */
    private List<ReplacementRecordBean> pmsReplacementRecordList;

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

    public List<ReplacementRecordBean> getPmsReplacementRecordList() {
        return pmsReplacementRecordList;
    }

    public void setPmsReplacementRecordList(List<ReplacementRecordBean> pmsReplacementRecordList) {
        this.pmsReplacementRecordList = pmsReplacementRecordList;
    }

    /**
     * Declared static, so records are created without an outer instance, for example with new
     * PmsReplacementRecordBean.ReplacementRecordBean().
     */
    public static class ReplacementRecordBean{
        /* 设备编号  */
        private String equipmentNumber;
        /* 补货人  */
        private String replenisher;
        /* 备注 */
        private String remark;
        /* 门店ID */
        private String storeId;
        /* 0:开门补货 1:定点补货 */
        private String replacementType;

        /**
         * Paging values travel on each record rather than on the outer response; both default to 0
         * when not set.
         */
        private int pageNum;

        private int pageSize;
        /* 创建时间 */
        private String createTime;
        /* 商品名字*/
        private String commodityName;
        /* 设备门编号 */
        private String equipmentDoorNumber;
        /* 商品id */
        private String commodityId;
        /* 补货数量 */
        private String quantity;
        /*
        * 门店名字
        * */
        private String merchantName;
       /*
       * 代理名字
       * */
        private String agentName;
        /* 设备位置 */
        private String equipmentLocation;


        /*兑换给的id */
        private String  oldCommodityId;
        /*兑换数量 */
        private String  oldCommodityQuantity;

        /**
         * Quantity is kept as a String, so a value such as "12" must be parsed before any
         * arithmetic, and non-numeric text is not rejected here.
         */
        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEquipmentDoorNumber() {
            return equipmentDoorNumber;
        }

        public void setEquipmentDoorNumber(String equipmentDoorNumber) {
            this.equipmentDoorNumber = equipmentDoorNumber;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getEquipmentLocation() {
            return equipmentLocation;
        }

        public void setEquipmentLocation(String equipmentLocation) {
            this.equipmentLocation = equipmentLocation;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOldCommodityId() {
            return oldCommodityId;
        }

        public void setOldCommodityId(String oldCommodityId) {
            this.oldCommodityId = oldCommodityId;
        }

        public String getOldCommodityQuantity() {
            return oldCommodityQuantity;
        }

        /**
         * Stored as text like quantity; pairing it with oldCommodityId is left to the caller,
         * because the two setters are independent.
         */
        public void setOldCommodityQuantity(String oldCommodityQuantity) {
            this.oldCommodityQuantity = oldCommodityQuantity;
        }

        public String getReplacementType() {
            return replacementType;
        }

        /**
         * The type is a String, so checks against the values noted on the field must compare
         * strings such as "0", not ints.
         */
        public void setReplacementType(String replacementType) {
            this.replacementType = replacementType;
        }

        public String getEquipmentNumber() {
            return equipmentNumber;
        }

        public void setEquipmentNumber(String equipmentNumber) {
            this.equipmentNumber = equipmentNumber;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getReplenisher() {
            return replenisher;
        }

        public void setReplenisher(String replenisher) {
            this.replenisher = replenisher;
        }

        public int getPageNum() {
            return pageNum;
        }

        /**
         * No range check is made: zero or negative page numbers are stored as given.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        /**
         * merchantName and storeId are separate fields; setting the id does not fill in the name.
         */
        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }
    }
}
