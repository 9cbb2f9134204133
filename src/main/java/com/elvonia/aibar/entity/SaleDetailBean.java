/*
 * Holds a paged sales answer: a status code and message, a total page count, and a list of
 * per-item sale rows. Each row gives the amount, equipment number, time, commodity name and
 * location as text. The accessors only store and return values, so callers get back the same list
 * object they passed in.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class SaleDetailBean {

    private int retCode;
    /**
     * An int that starts at 0 when never set, so a caller cannot tell an unset value from a real
     * zero.
     */
    private int totalPageSize;
    private String retMessage;
    private List<PerCommListBean> perCommList;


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

    public List<PerCommListBean> getPerCommList() {
        return perCommList;
    }

    public void setPerCommList(List<PerCommListBean> perCommList) {
        this.perCommList = perCommList;
    }

    /**
     * Static nested, so rows can be created without a SaleDetailBean. The amount and time stay
     * strings and are never parsed here.
     */
    public static class PerCommListBean {

        private String paymentMoney;
        private String equipmentNumber;
        private String paymentTime;
        private String commodityName;
        private String location;

        public String getPaymentMoney() {
            return paymentMoney;
        }

        public void setPaymentMoney(String paymentMoney) {
            this.paymentMoney = paymentMoney;
        }

        public String getEquipmentNumber() {
            return equipmentNumber;
        }

        public void setEquipmentNumber(String equipmentNumber) {
            this.equipmentNumber = equipmentNumber;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
