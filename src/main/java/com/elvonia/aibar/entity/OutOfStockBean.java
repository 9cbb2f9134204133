/*
 * Holds a status code and message, a count kept as a String and a list of EquipmentListBean
 * entries. Each entry bundles equipment, organisation and stock text with its own paging numbers
 * and an untyped replenisher list. Nothing here derives or checks values, so the count, the paging
 * fields and the list sizes stay exactly as their setters left them and may disagree.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class OutOfStockBean {

    private int retCode;
    private String retMessage;
    /**
     * A String independent of equipmentList; it is not updated when the list changes, and reading
     * it as a number needs parsing.
     */
    private String equipmentListCount;
    private List<EquipmentListBean> equipmentList;

    public String getEquipmentListCount() {
        return equipmentListCount;
    }

    public void setEquipmentListCount(String equipmentListCount) {
        this.equipmentListCount = equipmentListCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<EquipmentListBean> equipmentList) {
        this.equipmentList = equipmentList;
    }

    /**
     * Static nested class and, unlike the entries in HotelRestaurantInfoBeans and KeepBean, not
     * Serializable.
     */
    public static class EquipmentListBean {

        private String merchantNumber;
        private String location;
        private String boardType;
        /**
         * This field name starts with a capital letter, so its setter assigns without "this."; the
         * lowercase parameter does not shadow it.
         */
        private String EquNum2g;
        private String isRealName;
        private String remark;
        /**
         * pageSize, totalSize and pageNum are per-entry ints that default to 0; nothing relates
         * them to each other or to the outer list.
         */
        private int pageSize;
        private int totalSize;
        private String categoryValue;
        private String specificationValue;
        private String modelValue;
        private String StockVarnValue;
        private String rootName;
        private String orgName;
        private String equipmentNumber;
        /**
         * A count held as text, so arithmetic or comparison requires parsing, since as Strings
         * "10" sorts before "9".
         */
        private String outofstockcommoditynum;
        private int pageNum;
        /**
         * Wildcard element type: through the getter, elements can be read only as Object and only
         * null can be added, while the setter accepts a List of any element type.
         */
        private List<?> pmsEquipmentReplenisherList;

        public String getEquipmentNumber() {
            return equipmentNumber;
        }

        public void setEquipmentNumber(String equipmentNumber) {
            this.equipmentNumber = equipmentNumber;
        }

        public String getMerchantNumber() {
            return merchantNumber;
        }

        public void setMerchantNumber(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public String getCategoryValue() {
            return categoryValue;
        }

        public void setCategoryValue(String categoryValue) {
            this.categoryValue = categoryValue;
        }

        public String getSpecificationValue() {
            return specificationValue;
        }

        public void setSpecificationValue(String specificationValue) {
            this.specificationValue = specificationValue;
        }

        public String getModelValue() {
            return modelValue;
        }

        public void setModelValue(String modelValue) {
            this.modelValue = modelValue;
        }

        public String getBoardType() {
            return boardType;
        }

        public void setBoardType(String boardType) {
            this.boardType = boardType;
        }

        public String getEquNum2g() {
            return EquNum2g;
        }

        /**
         * Writes the capitalised field EquNum2g; Java is case-sensitive, so equNum2g and EquNum2g
         * are different names.
         */
        public void setEquNum2g(String equNum2g) {
            EquNum2g = equNum2g;
        }

        public String getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(String isRealName) {
            this.isRealName = isRealName;
        }

        public String getStockVarnValue() {
            return StockVarnValue;
        }

        public void setStockVarnValue(String stockVarnValue) {
            StockVarnValue = stockVarnValue;
        }

        public String getRootName() {
            return rootName;
        }

        public void setRootName(String rootName) {
            this.rootName = rootName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOutofstockcommoditynum() {
            return outofstockcommoditynum;
        }

        public void setOutofstockcommoditynum(String outofstockcommoditynum) {
            this.outofstockcommoditynum = outofstockcommoditynum;
        }

        /**
         * Returns the stored list itself. Callers must cast its elements to whatever type they
         * expect, and the cast fails at runtime if the list holds something else.
         */
        public List<?> getPmsEquipmentReplenisherList() {
            return pmsEquipmentReplenisherList;
        }

        public void setPmsEquipmentReplenisherList(List<?> pmsEquipmentReplenisherList) {
            this.pmsEquipmentReplenisherList = pmsEquipmentReplenisherList;
        }
    }
}
