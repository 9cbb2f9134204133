/*
 * Carries a result code, a message and equipmentList, a list of title/value string pairs with
 * getters only. Values are never parsed here, so any numbers in them remain text.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EquipmentStatisticsCenterInfoBean {
    private List<EquipmentListBean> equipmentList;
    private int retCode;
    private String retMessage;

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class EquipmentListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
