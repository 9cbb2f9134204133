/*
 * Same outer shape as CommodityClassificationBeans, but its BcsListBean entries carry an
 * introduction instead of an id, so entries here cannot be matched back by id.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommodityClassificationInfoBeans {
    private List<BcsListBean> bcsList;
    private int retCode;
    private String retMessage;

    public List<BcsListBean> getBcsList() {
        return bcsList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * A nested type separate from the like-named ones in the sibling classes; the types are not
     * assignable to each other.
     */
    public static class BcsListBean {
        private String introduce;
        private String masterpic;
        private String salePrice;
        private String specName;
        private String status;
        private String statusName;

        public String getIntroduce() {
            return introduce;
        }

        public String getMasterpic() {
            return masterpic;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSpecName() {
            return specName;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
