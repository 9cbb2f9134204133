/*
 * Response of after-sales order details: retCode, retMessage and a list of AfterOrderInfoBean,
 * each of which carries its own list of AfterOrderDetailBean lines. Every value, prices and status
 * included, is kept as a string, so callers parse any number themselves. The classes have only
 * getters, so their fields stay null or 0 unless set from outside their methods.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class AfterSalesManageDetailsBeans {
    private List<AfterOrderInfoBean> afterOrderInfo;
    private int retCode;
    private String retMessage;

    public List<AfterOrderInfoBean> getAfterOrderInfo() {
        return afterOrderInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * One after-sales record, holding identifiers, refund and delivery amounts, reasons, a contact
     * phone, three picture fields, a status, and the goods lines it covers.
     */
    public static class AfterOrderInfoBean {
        private String afterNo;
        private List<AfterOrderDetailBean> afterOrderDetail;
        private String deliveryPrice;
        private String describe;
        private String noreason;
        private String orderId;
        private String payType;
        private String phoneNumber;
        /**
         * Three separate fields rather than a list, so a record holds at most three pictures here,
         * and an absent one reads as null.
         */
        private String pictureUrl1;
        private String pictureUrl2;
        private String pictureUrl3;
        private String reason;
        private String refundPirce;
        private String status;

        public String getAfterNo() {
            return afterNo;
        }

        public List<AfterOrderDetailBean> getAfterOrderDetail() {
            return afterOrderDetail;
        }

        public String getDeliveryPrice() {
            return deliveryPrice;
        }

        public String getDescribe() {
            return describe;
        }

        public String getNoreason() {
            return noreason;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayType() {
            return payType;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPictureUrl1() {
            return pictureUrl1;
        }

        public String getPictureUrl2() {
            return pictureUrl2;
        }

        public String getPictureUrl3() {
            return pictureUrl3;
        }

        public String getReason() {
            return reason;
        }

        public String getRefundPirce() {
            return refundPirce;
        }

        public String getStatus() {
            return status;
        }

        /**
         * One goods line of the record, with name, picture, order number, price and spec name. It
         * is a different type from the AfterSalesManageListBeans line of the same name.
         */
        public static class AfterOrderDetailBean {
            private String commodityName;
            private String masterpic;
            private String orderNumber;
            private String orderPrice;
            private String specName;

            public String getCommodityName() {
                return commodityName;
            }

            public String getMasterpic() {
                return masterpic;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getSpecName() {
                return specName;
            }
        }
    }
}
