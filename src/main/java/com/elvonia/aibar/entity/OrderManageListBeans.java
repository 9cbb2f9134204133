/*
 * Carries a status code, a message and a list of OrderListBean summary rows. Each row has
 * order-level Strings plus a short list of line items holding only a name, a picture and a spec
 * name. Unlike OrderManageDetailsBeans, lines here carry no price or quantity; only salePrice and
 * totalCount are given per order.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class OrderManageListBeans {
    private List<OrderListBean> orderList;
    private int retCode;
    private String retMessage;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class OrderListBean {
        private String afterstatus;
        private String agentName;
        private String createTime;
        private String deliveryType;
        private String expReciveTime;
        private String id;
        private List<OrderDetailsBean> orderDetails;
        private String salePrice;
        private String status;
        private String storeId;
        /**
         * Kept apart from storeId; nothing here relates the two values.
         */
        private String teamStoreId;
        /**
         * A String, not an int, so it must be parsed before counting, and nothing ties it to
         * orderDetails.size().
         */
        private String totalCount;

        public String getAfterstatus() {
            return afterstatus;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getExpReciveTime() {
            return expReciveTime;
        }

        public String getId() {
            return id;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getStatus() {
            return status;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getTeamStoreId() {
            return teamStoreId;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public static class OrderDetailsBean {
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
