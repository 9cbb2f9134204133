/*
 * Models a paged stock listing. A result code, a message, a total page count and a stock flag wrap
 * a list of rows, and each row holds an equipment door number, commodity fields, quantities and
 * device attributes. The outer bean and its row type both implement Serializable, so the whole
 * list can pass through Java serialization. Quantities and stock in rows are Strings, while each
 * row also carries a boolean isNew. Accessors store and return values exactly as given.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class HomeCommodityBean implements Serializable {
    /**
     * retCode : 1
     * totalPageSize : 0
     * retMessage : Success
     */

    private int retCode;
    private int totalPageSize;
    private String retMessage;
    /**
     * stockflag is an int, so it reads 0 when absent, and no meaning is attached to its values
     * here.
     */
    private int stockflag;
    private List<PmsReplacementListBean> pmsReplacementList;

    public int getStockflag() {
        return stockflag;
    }

    public void setStockflag(int stockflag) {
        this.stockflag = stockflag;
    }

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

    public List<PmsReplacementListBean> getPmsReplacementList() {
        return pmsReplacementList;
    }

    public void setPmsReplacementList(List<PmsReplacementListBean> pmsReplacementList) {
        this.pmsReplacementList = pmsReplacementList;
    }

    /**
     * Each row holds device-level fields (equipmentNumber, equNum2g, boardType, mac, battery,
     * location, checkey) alongside commodity fields for one equipmentDoorNumber; nothing here
     * links rows that share a device.
     */
    public static class PmsReplacementListBean implements Serializable {
        private String equNum2g;

        public String getOldcommodityQuantity() {
            return oldcommodityQuantity;
        }

        public void setOldcommodityQuantity(String oldcommodityQuantity) {
            this.oldcommodityQuantity = oldcommodityQuantity;
        }

        private String oldcommodityQuantity;//上次补货量
        public String getEquNum2g() {
            return equNum2g;
        }

        public void setEquNum2g(String equNum2g) {
            this.equNum2g = equNum2g;
        }
        public String getBoardType() {
            return boardType;
        }

        public void setBoardType(String boardType) {
            this.boardType = boardType;
        }

        private String boardType;

        public String getEquipmentNumber() {
            return equipmentNumber;
        }

        public void setEquipmentNumber(String equipmentNumber) {
            this.equipmentNumber = equipmentNumber;
        }

        private String equipmentNumber;

        public String getDistributeStatus() {
            return distributeStatus;
        }

        public void setDistributeStatus(String distributeStatus) {
            this.distributeStatus = distributeStatus;
        }

        private String distributeStatus;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        private String category;

        /**
         * battery is stored as text, so any level check needs parsing first.
         */
        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        private String battery;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        private String location;

        public String getCheckey() {
            return checkey;
        }

        public void setCheckey(String checkey) {
            this.checkey = checkey;
        }

        private String checkey;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        private String mac;

        /**
         * equipmentDoorNumber : 1
         * commodityId : 17
         * commodityQuantity : 0
         * commodityName : 11
         * introduce :
         * thumbnail : http://img.t.sinajs.cn/t35/style/images/common/face/ext/normal/b0/grin_org.gif
         * stock : 100
         * numChecked : 0
         * isNew : false
         */

        private String equipmentDoorNumber;
        private String commodityId;
        /**
         * commodityQuantity and oldcommodityQuantity are separate text values; a change such as
         * "10" against "4" comes to 6 only after the caller parses both.
         */
        private String commodityQuantity;
        private String commodityName;
        private String introduce;
        /**
         * thumbnail holds an image address as text, per the sample; nothing here loads or checks
         * it.
         */
        private String thumbnail;

        public String getModelValue() {
            return modelValue;
        }

        public void setModelValue(String modelValue) {
            this.modelValue = modelValue;
        }

        private String modelValue;

        /**
         * Per the sample, stock "100", commodityQuantity "0" and numChecked "0" arrive as text, so
         * comparing them needs Integer.parseInt on each, and a non-numeric value throws
         * NumberFormatException.
         */
        private String stock;
        private String numChecked;
        /**
         * isNew starts false, matching the sample, and changes only through setNew.
         */
        private boolean isNew = false;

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

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getNumChecked() {
            return numChecked;
        }

        public void setNumChecked(String numChecked) {
            this.numChecked = numChecked;
        }

        /**
         * The pair isNew/setNew follows the JavaBeans rule for a boolean property named new, while
         * the field itself is named isNew, so tools that read accessors and tools that read fields
         * see different names.
         */
        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }
    }
}
