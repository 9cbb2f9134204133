/*
 * Carries a result code, a message and orderEvalList, a list of evaluation entries. Each entry
 * holds content, create time, level, three picture fields, nickname, phone number, sale price and
 * total count. It also has its own list of OrderDetailsBean items, each naming a commodity, a
 * masterpic and a spec name. Every field at every level is read-only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EvaluateListBeans {
    private List<OrderEvalListBean> orderEvalList;
    private int retCode;
    private String retMessage;

    public List<OrderEvalListBean> getOrderEvalList() {
        return orderEvalList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class OrderEvalListBean {
        private String content;
        private String createTime;
        /**
         * evalLevel, salePrice and totalCount are strings, so comparing levels or summing prices
         * needs the caller to parse them first.
         */
        private String evalLevel;
        /**
         * Pictures sit in three fixed fields rather than a list, so an entry can carry at most
         * three. Collecting them means reading evalPic1 to evalPic3 in turn and skipping any that
         * are null.
         */
        private String evalPic1;
        private String evalPic2;
        private String evalPic3;
        private String nickName;
        private List<OrderDetailsBean> orderDetails;
        private String phoneNumber;
        private String salePrice;
        private String totalCount;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvalLevel() {
            return evalLevel;
        }

        public String getEvalPic1() {
            return evalPic1;
        }

        public String getEvalPic2() {
            return evalPic2;
        }

        public String getEvalPic3() {
            return evalPic3;
        }

        public String getNickName() {
            return nickName;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getSalePrice() {
            return salePrice;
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
