/*
 * Describes one order in two parts: orderInfo, a single OrderInfoBean with the order's header
 * fields and its ordered lines, and detailInfo, a list of DetailInfoBean records that each carry
 * their own list of DeliverDetailsBean lines. Together with retCode and retMessage, the object is
 * only read through getters; nothing is computed, merged or checked here. The two line shapes are
 * separate nested types, DeliverDetailsBean under DetailInfoBean and OrderDetailsBean under
 * OrderInfoBean, so changing one does not touch the other.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class NewInOrderDetailsBean {
    private int retCode;
    private String retMessage;
    /**
     * Null when unset, and separate from orderInfo's own line list; nothing here links a
     * DetailInfoBean to the order lines.
     */
    private List<DetailInfoBean> detailInfo;
    /**
     * A single object rather than a list, so it is null, not empty, when missing.
     */
    private OrderInfoBean orderInfo;

    public List<DetailInfoBean> getDetailInfo() {
        return detailInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Each record carries an id, a status, a create time, a logisticid and its own list of lines;
     * all scalars are Strings.
     */
    public static class DetailInfoBean {
        private String createTime;
        /**
         * Null when unset; its getter returns this same list object.
         */
        private List<DeliverDetailsBean> deliverDetails;
        private String id;
        private String logisticid;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public List<DeliverDetailsBean> getDeliverDetails() {
            return deliverDetails;
        }

        public String getId() {
            return id;
        }

        public String getLogisticid() {
            return logisticid;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Differs from OrderDetailsBean only by the extra detailId field; commNum and commPrice
         * are Strings, so totals need parsing by the caller.
         */
        public static class DeliverDetailsBean {
            private String commId;
            private String commName;
            private String commNum;
            private String commPrice;
            private String detailId;
            private String introduce;
            private String thumbnail;
            private String type;

            public String getCommId() {
                return commId;
            }

            public String getCommName() {
                return commName;
            }

            public String getCommNum() {
                return commNum;
            }

            public String getCommPrice() {
                return commPrice;
            }

            public String getDetailId() {
                return detailId;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getType() {
                return type;
            }
        }
    }

    /**
     * Money values such as offerprice, totalprice and discountAmount are Strings, and nothing here
     * relates them; any sum or difference is left to the caller, who must handle null or malformed
     * text.
     */
    public static class OrderInfoBean {
        private String address;
        private String agentName;
        private String createTime;
        private String delivery;
        private String discountAmount;
        private String id;
        private String mobilePhone;
        private String offerprice;
        private List<OrderDetailsBean> orderDetails;
        private String orderNumber;
        private String payType;
        private String receiver;
        private String remark;
        private String status;
        private String storeId;
        private String storeName;
        private String totalprice;
        private String type;
        private String updateTime;

        public String getAddress() {
            return address;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelivery() {
            return delivery;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getId() {
            return id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOfferprice() {
            return offerprice;
        }

        /**
         * Returns the stored list itself, null if unset.
         */
        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayType() {
            return payType;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Same fields as DeliverDetailsBean minus detailId, declared as its own type under
         * OrderInfoBean.
         */
        public static class OrderDetailsBean {
            private String commId;
            private String commName;
            private String commNum;
            private String commPrice;
            private String introduce;
            private String thumbnail;
            private String type;

            public String getCommId() {
                return commId;
            }

            public String getCommName() {
                return commName;
            }

            public String getCommNum() {
                return commNum;
            }

            public String getCommPrice() {
                return commPrice;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getType() {
                return type;
            }
        }
    }
}
