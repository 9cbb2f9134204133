/*
 * Response of the after-sales list: retCode, retMessage and a list of AfterOrderListBean
 * summaries, each with its own short list of goods lines. Counts and prices such as totalCount and
 * orderprice are strings, so any arithmetic on them needs parsing first. Unset fields read as null
 * or 0.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class AfterSalesManageListBeans {
    private List<AfterOrderListBean> afterOrderList;
    private int retCode;
    private String retMessage;

    public List<AfterOrderListBean> getAfterOrderList() {
        return afterOrderList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * One summary row, with ids, agent name, phone, price, status, store id and count, plus its
     * goods lines.
     */
    public static class AfterOrderListBean {
        private List<AfterOrderDetailBean> afterOrderDetail;
        private String agentName;
        private String id;
        private String orderId;
        private String orderprice;
        private String phoneNumber;
        private String status;
        private String teamStoreId;
        private String totalCount;

        public List<AfterOrderDetailBean> getAfterOrderDetail() {
            return afterOrderDetail;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getTeamStoreId() {
            return teamStoreId;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * A goods line with only name, picture and spec name. The detail response's line of the
         * same name adds two more fields, price and order number.
         */
        public static class AfterOrderDetailBean {
            private String commodityName;
            private String masterpic;
            private String specName;

            public String getCommodityName() {
                return commodityName;
            }

            public String getMasterpic() {
                return masterpic;
            }

            public String getSpecName() {
                return specName;
            }
        }
    }
}
