/*
 * Carries a status code, a message and a list of PasListBean entries, each entry a flat set of
 * text fields plus an int version. Both the outer class and the entry class implement
 * Serializable, so the whole graph can be written with Java serialization as long as the list
 * object assigned is itself serializable. No field is validated or converted: times, costs and
 * flags stay as Strings exactly as they were set.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and data serialized before such a change will fail to
 * read back.
 */
public class HotelRestaurantInfoBeans implements Serializable {

    private int retCode;
    private String retMessage;
    /**
     * Declared as the List interface, so serializing this bean works only if the concrete list
     * assigned is serializable; its PasListBean elements are.
     */
    private List<PasListBean> pasList;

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

    public List<PasListBean> getPasList() {
        return pasList;
    }

    public void setPasList(List<PasListBean> pasList) {
        this.pasList = pasList;
    }

    /**
     * Static nested and separately Serializable, so an entry can be serialized on its own without
     * its outer bean; it likewise declares no serialVersionUID.
     */
    public static class PasListBean implements Serializable{

        private String id;
        /**
         * Start and end times are plain Strings with no parsing or ordering check, so nothing here
         * ensures that the start comes before the end.
         */
        private String startBustime;
        private String endBustime;
        private String manualDelivery;
        private String robotDelivery;
        /**
         * Costs are text rather than numbers, so any arithmetic requires the caller to parse them
         * and handle null or non-numeric values.
         */
        private String manualCost;
        private String robotCost;
        private String isIncoice;
        private String isExpress;
        private String auditStatus;
        private String noreason;
        private String noticeInfo;
        private String deliveryFree;
        private String isRestaurant;
        private String businessLicense;
        private String foodBusineLice;
        /**
         * Three fixed picture fields rather than a list, so supporting a fourth means adding a
         * field with its own getter and setter.
         */
        private String aboutpic1;
        private String aboutpic2;
        private String aboutpic3;
        /**
         * The only int field in the entry; it reads 0 when never set.
         */
        private int version;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getFoodBusineLice() {
            return foodBusineLice;
        }

        public void setFoodBusineLice(String foodBusineLice) {
            this.foodBusineLice = foodBusineLice;
        }

        public String getIsIncoice() {
            return isIncoice;
        }

        public void setIsIncoice(String isIncoice) {
            this.isIncoice = isIncoice;
        }

        public String getDeliveryFree() {
            return deliveryFree;
        }

        public void setDeliveryFree(String deliveryFree) {
            this.deliveryFree = deliveryFree;
        }

        public String getNoticeInfo() {
            return noticeInfo;
        }

        public void setNoticeInfo(String noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        public String getAboutpic1() {
            return aboutpic1;
        }

        public void setAboutpic1(String aboutpic1) {
            this.aboutpic1 = aboutpic1;
        }

        public String getAboutpic2() {
            return aboutpic2;
        }

        public void setAboutpic2(String aboutpic2) {
            this.aboutpic2 = aboutpic2;
        }

        public String getAboutpic3() {
            return aboutpic3;
        }

        public void setAboutpic3(String aboutpic3) {
            this.aboutpic3 = aboutpic3;
        }

        public String getStartBustime() {
            return startBustime;
        }

        public void setStartBustime(String startBustime) {
            this.startBustime = startBustime;
        }

        public String getEndBustime() {
            return endBustime;
        }

        public void setEndBustime(String endBustime) {
            this.endBustime = endBustime;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getNoreason() {
            return noreason;
        }

        public void setNoreason(String noreason) {
            this.noreason = noreason;
        }

        public String getIsRestaurant() {
            return isRestaurant;
        }

        public void setIsRestaurant(String isRestaurant) {
            this.isRestaurant = isRestaurant;
        }

        public String getIsExpress() {
            return isExpress;
        }

        public void setIsExpress(String isExpress) {
            this.isExpress = isExpress;
        }

        public String getRobotDelivery() {
            return robotDelivery;
        }

        public void setRobotDelivery(String robotDelivery) {
            this.robotDelivery = robotDelivery;
        }

        public String getManualDelivery() {
            return manualDelivery;
        }

        public void setManualDelivery(String manualDelivery) {
            this.manualDelivery = manualDelivery;
        }

        public String getRobotCost() {
            return robotCost;
        }

        public void setRobotCost(String robotCost) {
            this.robotCost = robotCost;
        }

        public String getManualCost() {
            return manualCost;
        }

        public void setManualCost(String manualCost) {
            this.manualCost = manualCost;
        }
    }
}
