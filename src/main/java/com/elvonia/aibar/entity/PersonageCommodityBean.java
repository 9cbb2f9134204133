/*
 * Wraps a list of equipment entries with a return code and a message. The outer class has getters
 * only and is not Serializable, while the nested entry type is Serializable and carries mutable
 * state. In an entry, only checkednum, checked and show have setters, so code working with the
 * list changes those and leaves the other fields as received.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class PersonageCommodityBean {
    private List<PmsEquipmentListBean> pmsEquipmentList;
    private int retCode;
    private String retMessage;

    public List<PmsEquipmentListBean> getPmsEquipmentList() {
        return pmsEquipmentList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Serializable, so an entry can be passed whole. Serialization succeeds only if the object
     * actually held in details is itself serializable, since the field is declared as a plain
     * List.
     */
    public static class PmsEquipmentListBean implements Serializable {
        /**
         * Defaults to 0. The setter records a picked count for this entry, independent of stock
         * and commNum, which stay as received Strings.
         */
        private int checkednum;
        private String commNum;
        private String commodityName;
        private String customPrice;
        /**
         * May be null when not populated, so callers iterating it need a null check.
         */
        private List<String> details;
        private String freezeNum;
        private String id;
        private String introduce;
        private String stock;
        private String thumbnail;
        private String userId;
        /**
         * Both flags start false and change only through their setters.
         */
        private boolean checked;
        private boolean show;

        public int getCheckednum() {
            return checkednum;
        }

        public void setCheckednum(int checkednum) {
            this.checkednum = checkednum;
        }

        public String getCommNum() {
            return commNum;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCustomPrice() {
            return customPrice;
        }

        public List<String> getDetails() {
            return details;
        }

        public String getFreezeNum() {
            return freezeNum;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getStock() {
            return stock;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
