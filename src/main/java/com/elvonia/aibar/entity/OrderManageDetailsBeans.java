/*
 * Carries a status code, a message and orderInfo, a list of OrderInfoBean records, each holding an
 * order's header fields and its own list of OrderDetailsBean lines. Everything is read-only
 * through getters, and every scalar in the records, prices and times included, is a String.
 * Nothing here derives or checks values, so totals, date comparisons and status decisions belong
 * to the caller.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class OrderManageDetailsBeans {
    private int retCode;
    private String retMessage;
    /**
     * A list, not a single object, so callers must pick an entry and handle null or an empty list
     * before reading an order.
     */
    private List<OrderInfoBean> orderInfo;

    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * The expReciveTime and reaReciveTime fields are separate Strings; nothing here compares them
     * or checks their format.
     */
    public static class OrderInfoBean {
        private String address;
        private String afterstatus;
        private String agentName;
        private String createTime;
        private String delUser;
        private String deliverCost;
        private String deliveryType;
        private String ein;
        private String expReciveTime;
        private String invoiceTitle;
        private String invoiceType;
        private String message;
        /**
         * Null when unset; returned as the stored list.
         */
        private List<OrderDetailsBean> orderDetails;
        private String orderType;
        private String orderno;
        private String payType;
        private String phoneNumber;
        private String reaReciveTime;
        private String remark;
        /**
         * Held as text, so comparing it with the line prices in orderDetails means parsing both
         * sides, and nothing here checks that they add up.
         */
        private String salePrice;
        private String storeId;

        public String getAddress() {
            return address;
        }

        public String getAfterstatus() {
            return afterstatus;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelUser() {
            return delUser;
        }

        public String getDeliverCost() {
            return deliverCost;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getEin() {
            return ein;
        }

        public String getExpReciveTime() {
            return expReciveTime;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getMessage() {
            return message;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPayType() {
            return payType;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getReaReciveTime() {
            return reaReciveTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getStoreId() {
            return storeId;
        }

        /**
         * A line keeps commPrice and commQuantity as Strings, so a line total, such as price 2.50
         * times quantity 3 giving 7.50, needs both values parsed first.
         */
        public static class OrderDetailsBean {
            private String commPrice;
            private String commQuantity;
            private String commodityName;
            private String masterpic;
            private String specName;

            public String getCommPrice() {
                return commPrice;
            }

            public String getCommQuantity() {
                return commQuantity;
            }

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
