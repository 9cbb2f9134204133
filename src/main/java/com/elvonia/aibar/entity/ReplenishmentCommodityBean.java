/*
 * Carries a status answer with a numeric retCode and a message, an update result, price and
 * rewardid strings, and a door-numbers string. It also holds two lists of nested records,
 * replacement-info rows and record rows. The two nested static classes are plain holders that can
 * be built without an outer instance. Getters return the stored value or reference unchanged.
 * Nothing parses the price or the door numbers, so callers must treat them as raw text.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ReplenishmentCommodityBean {

    private int updateResult;
    private int retCode;
    /**
     * Held as text, so no rounding or number format is applied here.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRewardid() {
        return rewardid;
    }

    public void setRewardid(String rewardid) {
        this.rewardid = rewardid;
    }

    private String rewardid;
    private String retMessage;
    private List<ReplacementInfoBean> replacementInfoList;
    /**
     * Kept as one string rather than a list, so splitting it into separate door numbers is left to
     * the caller.
     */
    private String  equipDoorNumbers;

    public List<ReplacementInfoBean> getReplacementInfoList() {
        return replacementInfoList;
    }

    /**
     * Keeps the given list reference, so the caller and this object share the same list.
     */
    public void setReplacementInfoList(List<ReplacementInfoBean> replacementInfoList) {
        this.replacementInfoList = replacementInfoList;
    }

    public String getEquipDoorNumbers() {
        return equipDoorNumbers;
    }

    public void setEquipDoorNumbers(String equipDoorNumbers) {
        this.equipDoorNumbers = equipDoorNumbers;
    }



    public int getUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(int updateResult) {
        this.updateResult = updateResult;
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

    /**
     * Starts null, so callers reading it must handle the case where it was never set.
     */
    private List<ReplacementRecordListBean> replacementRecordList;

    public List<ReplacementRecordListBean> getReplacementRecordList() {
        return replacementRecordList;
    }

    public void setReplacementRecordList(List<ReplacementRecordListBean> replacementRecordList) {
        this.replacementRecordList = replacementRecordList;
    }

    /**
     * Static nested holder for one record row. Its door number and paging values are ints that
     * default to 0, while id is text that defaults to null.
     */
    public static class ReplacementRecordListBean {

        private int equipmentDoorNumber;
        private int pageNum;
        private String id;
        private int pageSize;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getEquipmentDoorNumber() {
            return equipmentDoorNumber;
        }

        public void setEquipmentDoorNumber(int equipmentDoorNumber) {
            this.equipmentDoorNumber = equipmentDoorNumber;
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
    }

    /**
     * Static nested holder that pairs an old commodity id and quantity with a new one for an
     * equipment number, door and location. Every field is a string, so quantities are not checked
     * or summed here.
     */
    public static class ReplacementInfoBean {

        private String equipmentLocation;
        private String oldCommodityId;
        private String newCommodityQuantity;

        private String equipmentNumber;
        private String equipmentDoorNumber;

        public String getEquipmentNumber() {
            return equipmentNumber;
        }

        public void setEquipmentNumber(String equipmentNumber) {
            this.equipmentNumber = equipmentNumber;
        }

        public String getEquipmentDoorNumber() {
            return equipmentDoorNumber;
        }

        public void setEquipmentDoorNumber(String equipmentDoorNumber) {
            this.equipmentDoorNumber = equipmentDoorNumber;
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

        public void setOldCommodityQuantity(String oldCommodityQuantity) {
            this.oldCommodityQuantity = oldCommodityQuantity;
        }

        public String getNewCommodityId() {
            return newCommodityId;
        }

        public void setNewCommodityId(String newCommodityId) {
            this.newCommodityId = newCommodityId;
        }


        /**
         * Declared below their accessors, but they are ordinary instance fields like the rest and
         * start null.
         */
        private String oldCommodityQuantity;
        private String newCommodityId;



        public String getNewCommodityQuantity() {
            return newCommodityQuantity;
        }

        public void setNewCommodityQuantity(String newCommodityQuantity) {
            this.newCommodityQuantity = newCommodityQuantity;
        }

        public String getEquipmentLocation() {
            return equipmentLocation;
        }

        public void setEquipmentLocation(String equipmentLocation) {
            this.equipmentLocation = equipmentLocation;
        }

    }
}
