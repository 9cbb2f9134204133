/*
 * Read-only result holding a list of commodity entries with a return code and a message. Entries
 * keep six Strings as received and add two mutable flags, checked and show, which start false and
 * are the only fields a caller can change.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RelationCommodityBeans {
    private List<BccrListBean> bccrList;
    private int retCode;
    private String retMessage;

    public List<BccrListBean> getBccrList() {
        return bccrList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Distinct from the nested class of the same name in RelationCommoditySendBeans: this one has
     * an id and a setter for checked. Because the two are separate classes, an entry of one cannot
     * be used where the other is expected.
     */
    public static class BccrListBean {
        private String commodityName;
        private String id;
        private String introduce;
        private String salePrice;
        private String status;
        private String thumbnail;
        private boolean checked;
        private boolean show;

        public String getCommodityName() {
            return commodityName;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getStatus() {
            return status;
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

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
