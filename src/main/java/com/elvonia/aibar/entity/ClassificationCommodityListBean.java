/*
 * Carries a result code, a message and a list of commodity entries with id, name, introduction and
 * thumbnail, plus a checked flag that can still be changed after the list is built.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClassificationCommodityListBean {
    private List<LibCommdityListBean> libCommdityList;
    private int retCode;
    private String retMessage;

    public List<LibCommdityListBean> getLibCommdityList() {
        return libCommdityList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class LibCommdityListBean {
        private String commodityId;
        private String commodityName;
        private String introduce;
        /**
         * Spelled thumbNail here, while sibling beans use thumbnail; anything that maps by field
         * name must use this exact spelling.
         */
        private String thumbNail;
        /**
         * Starts false; setChecked is the only mutator, so selection is the only part of an entry
         * that callers can change.
         */
        private boolean checked;

        public String getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getThumbNail() {
            return thumbNail;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
