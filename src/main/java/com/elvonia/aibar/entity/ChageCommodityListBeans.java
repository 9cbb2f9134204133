/*
 * Response holding two commodity lists next to retCode and retMessage: pmsCommodityList, made of
 * the subclass below, and pmsCommodityList2, made of PmsCommodityList2Bean. The two lists have
 * different element types, so a caller reads each through its own getter and cannot treat one as
 * the other.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ChageCommodityListBeans {
    private List<PmsCommodityListBean> pmsCommodityList;
    private List<PmsCommodityList2Bean> pmsCommodityList2;
    private int retCode;
    private String retMessage;

    public List<PmsCommodityListBean> getPmsCommodityList() {
        return pmsCommodityList;
    }

    public List<PmsCommodityList2Bean> getPmsCommodityList2() {
        return pmsCommodityList2;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * An entry of the second list, with type, name, id, sale price, spec name and id, stock and
     * thumbnail, all strings. Price and stock need parsing before any sum or comparison.
     */
    public static class PmsCommodityList2Bean {
        private String caseCommType;
        private String commodityName;
        private String id;
        private String salePrice;
        private String specName;
        private String specid;
        private String stock;
        private String thumbnail;

        public String getCaseCommType() {
            return caseCommType;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getId() {
            return id;
        }

        public String getSalePrice() {
            return salePrice;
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
    }

    /**
     * The platform commodity of KeepBean, under the name this list gives it.
     */
    public static class PmsCommodityListBean extends KeepBean.PmsCommodityListBean {
    }
}
