/*
 * Holds a paged, three-level response about vending equipment as plain data. The top-level bean
 * carries a return code, a message, a total page count and a flag string, and wraps a list of page
 * entries; each page entry wraps a list of equipment records. No method computes anything: every
 * getter returns the field as stored and every setter overwrites it, so values are exactly what
 * the producer supplied. Field names mirror the keys in the sample JSON kept in the doc comments,
 * so a name-based mapper would fill the three levels from that nested structure. All three classes
 * implement Serializable, so a whole instance can pass through Java serialization.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class's structure, so adding,
 * removing or renaming fields changes it and prevents reading instances serialized before the
 * change.
 */
public class VendingMachineInfoBean implements Serializable {


    /**
     * pmsReplacementList2 : [{"pageNum":1,"pageSize":0,"rowNum":"1","pmsEquipList":[{"agentNumber":"1012","modelValue":"7","stock":"1","distributeStatus":"1","thumbnail":"s","equipmentNumber":"1000465","category":"智能促销售卖机","merchantNumber":"1012","id":"4","battery":"0","location":"F217","checkey":"","mac":"7","caseCommType":"","boardType":"","useType":"2","equNum2g":"","equipmentDoorNumber":"20","specId":"2","specName":"aa"}]}]
     * retCode : 1
     * retMessage : aaa
     * totalPageSize : 1
     */

    private int retCode;
    /**
     * Stays 0 when the key is missing, which cannot be told apart from a real count of zero.
     */
    private int totalPageSize;
    private String retMessage;

    /**
     * Not among the keys in the sample above; it stays null unless a setter or mapper fills it, so
     * callers should check for null before comparing it.
     */
    private String stockflag;


    /**
     * Outer list of page entries, each with its own inner equipment list, so reaching a record
     * takes two steps: for the sample, pmsReplacementList2.get(0).getPmsEquipList().get(0) is the
     * record with equipmentNumber "1000465". Null when the key is absent.
     */
    private List<PmsReplacementList2Bean> pmsReplacementList2;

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

    public String getStockflag() {
        return stockflag;
    }

    public void setStockflag(String stockflag) {
        this.stockflag = stockflag;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bean.
     */
    public List<PmsReplacementList2Bean> getPmsReplacementList2() {
        return pmsReplacementList2;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this bean's contents
     * too.
     */
    public void setPmsReplacementList2(List<PmsReplacementList2Bean> pmsReplacementList2) {
        this.pmsReplacementList2 = pmsReplacementList2;
    }

    /**
     * As a static nested class it holds no reference to an outer bean and can be created on its
     * own; Java serialization of the outer bean also writes these list elements, which requires
     * this type to be Serializable.
     */
    public static class PmsReplacementList2Bean implements Serializable {
        /**
         * pageNum : 1
         * pageSize : 0
         * rowNum : 1
         * pmsEquipList : [{"agentNumber":"1012","modelValue":"7","stock":"1","distributeStatus":"1","thumbnail":"s","equipmentNumber":"1000465","category":"智能促销售卖机","merchantNumber":"1012","id":"4","battery":"0","location":"F217","checkey":"","mac":"7","caseCommType":"","boardType":"","useType":"2","equNum2g":"","equipmentDoorNumber":"20","specName":"macaron"}]
         */

        private int pageNum;
        /**
         * The paging values are ints while rowNum is a String, matching the sample, where rowNum
         * is quoted and pageNum and pageSize are not.
         */
        private int pageSize;
        private String rowNum;
        /**
         * Null when the key is absent and empty when an empty array is mapped, so callers
         * iterating it must handle both cases.
         */
        private List<PmsEquipListBean> pmsEquipList;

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

        public String getRowNum() {
            return rowNum;
        }

        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
        }

        public List<PmsEquipListBean> getPmsEquipList() {
            return pmsEquipList;
        }

        public void setPmsEquipList(List<PmsEquipListBean> pmsEquipList) {
            this.pmsEquipList = pmsEquipList;
        }

        /**
         * Flat record for one machine. Every value except the two paging ints is a String, even
         * counts such as stock, as in the sample where they appear quoted, so numeric use needs
         * parsing and must cope with null or empty text such as the empty checkey in the sample.
         */
        public static class PmsEquipListBean implements Serializable {

            /**
             * agentNumber	代理商编号
             merchantNumber	商户编号
             equipmentNumber	设备编号
             category	设备类型
             equipmentDoorNumber	设备门数
             */

            private String agentNumber;
            private String modelValue;
            private String stock;
            private String thumbnail;
            private String equipmentNumber;
            private String category;
            private String battery;
            private String location;
            private String checkey;
            private String mac;
            private String caseCommType;
            private String boardType;
            private String useType;
            private String equNum2g;
            private String distributeStatus;//派货状态
            private String merchantNumber;
            private String equipmentDoorNumber;
            /**
             * commodityId through introduce are not among the keys in either sample above; when
             * unset they stay null.
             */
            private String commodityId;
            private String id;
            private String commodityName;
            /**
             * Both quantities are Strings, so computing a difference means calling
             * Integer.parseInt on each, and that throws NumberFormatException on null, empty or
             * non-numeric text.
             */
            private String oldcommodityQuantity;
            private String commodityQuantity;
            private String introduce;
            /**
             * These ints repeat the enclosing entry's paging fields at record level; nothing here
             * links the two, so they can differ, and both default to 0.
             */
            private int pageNum;
            private int pageSize;
            /**
             * specId and specName are set independently: the top sample has both, while the nested
             * sample has only specName, so either one may be null.
             */
            private String specId;
            private String specName;


            public String getEquipmentNumber() {
                return equipmentNumber;
            }

            public void setEquipmentNumber(String equipmentNumber) {
                this.equipmentNumber = equipmentNumber;
            }

            public String getDistributeStatus() {
                return distributeStatus;
            }

            public void setDistributeStatus(String distributeStatus) {
                this.distributeStatus = distributeStatus;
            }

            public String getAgentNumber() {
                return agentNumber;
            }

            public void setAgentNumber(String agentNumber) {
                this.agentNumber = agentNumber;
            }

            public String getMerchantNumber() {
                return merchantNumber;
            }

            public void setMerchantNumber(String merchantNumber) {
                this.merchantNumber = merchantNumber;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getBattery() {
                return battery;
            }

            public void setBattery(String battery) {
                this.battery = battery;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getCheckey() {
                return checkey;
            }

            public void setCheckey(String checkey) {
                this.checkey = checkey;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public String getBoardType() {
                return boardType;
            }

            public void setBoardType(String boardType) {
                this.boardType = boardType;
            }

            public String getEquNum2g() {
                return equNum2g;
            }

            public void setEquNum2g(String equNum2g) {
                this.equNum2g = equNum2g;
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

            public String getCommodityQuantity() {
                return commodityQuantity;
            }

            public void setCommodityQuantity(String commodityQuantity) {
                this.commodityQuantity = commodityQuantity;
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

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getModelValue() {
                return modelValue;
            }

            public void setModelValue(String modelValue) {
                this.modelValue = modelValue;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            /**
             * Returns this record's own page number, not the enclosing entry's.
             */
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

            public String getOldcommodityQuantity() {
                return oldcommodityQuantity;
            }

            public void setOldcommodityQuantity(String oldcommodityQuantity) {
                this.oldcommodityQuantity = oldcommodityQuantity;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }

            public String getCaseCommType() {
                return caseCommType;
            }

            public void setCaseCommType(String caseCommType) {
                this.caseCommType = caseCommType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSpecId() {
                return specId;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }
        }
    }
}
