/*
 * Holds a result code, a message and a list of commodity-spec entries. Each entry has read-only
 * name, ids, spec name, stock and thumbnail, plus a checked flag. Field names such as
 * commodityName, specName and stock are shared with CommodityWarehouseListBean.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommodityWarehousingCommidityListBeans {
    private int retCode;
    private String retMessage;
    private List<SelectCommSpecInfoBean> selectCommSpecInfo;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<SelectCommSpecInfoBean> getSelectCommSpecInfo() {
        return selectCommSpecInfo;
    }

    public static class SelectCommSpecInfoBean {
        private String commodityName;
        /**
         * id and specid are separate values; specid is spelled in lower case here, while
         * CommodityWarehouseListBean uses specId.
         */
        private String id;
        private String specName;
        private String specid;
        private String stock;
        private String thumbnail;
        /**
         * False until setChecked is called; it is the only state an entry lets callers change.
         */
        private boolean checked;

        public String getCommodityName() {
            return commodityName;
        }

        public String getId() {
            return id;
        }

        public String getSpecName() {
            return specName;
        }

        public String getSpecid() {
            return specid;
        }

        public String getStock() {
            return stock;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
