/*
 * Models a paged bill response. A result code, a message and a total page count wrap a list of
 * per-day statements, and each statement carries income, outgoing amount and a list of detail
 * rows. Data nests three levels: outer bean, then day statement, then detail. Each level
 * implements Serializable, so the tree can pass through Java serialization as a whole. Every
 * amount, time and status is a String, so any arithmetic, date handling or status comparison
 * happens in the caller after parsing; accessors do no validation.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 账单
 */
public class BillInfoBean implements Serializable {

    /**
     * retCode and totalPageSize are ints, so an absent value and a real 0 both read as 0;
     * retMessage stays null when absent.
     */
    private int retCode;
    private int totalPageSize;
    private String retMessage;
    /**
     * tradeDay : 180501
     * inCome : 300.12
     * outCome : 300.12
     * billDetail : [{"id":"","paymentType":"0","paymentStatus":"0","tradeTime":"","money":""},{"id":"","paymentType":"0","paymentStatus":"1","tradeTime":"","money":""}]
     */

    private List<PmsTranceStatementListBean> pmsTranceStatementList;

    /**
     * Returns the stored list itself, not a copy, so sorting or removing through it changes this
     * bean; it is null until set.
     */
    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public void setTotalPageSize(int totalPageSize) {
        this.totalPageSize = totalPageSize;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<PmsTranceStatementListBean> getPmsTranceStatementList() {
        return pmsTranceStatementList;
    }

    public void setPmsTranceStatementList(List<PmsTranceStatementListBean> pmsTranceStatementList) {
        this.pmsTranceStatementList = pmsTranceStatementList;
    }

    /**
     * One day's summary; per the sample above, tradeDay is six-digit text such as 180501, and
     * inCome and outCome are decimal text such as 300.12, kept here without rounding or
     * reformatting.
     */
    public static class PmsTranceStatementListBean  implements Serializable{
        private String tradeDay;
        /**
         * Because amounts are Strings, summing days needs parsing: new
         * BigDecimal("300.12").add(new BigDecimal("300.12")) gives 600.24, whereas "300.12" +
         * "300.12" would concatenate to "300.12300.12".
         */
        private String inCome;
        private String outCome;

        public String getTradeDay() {
            return tradeDay;
        }

        public void setTradeDay(String tradeDay) {
            this.tradeDay = tradeDay;
        }

        public String getInCome() {
            return inCome;
        }

        public void setInCome(String inCome) {
            this.inCome = inCome;
        }

        public String getOutCome() {
            return outCome;
        }

        public void setOutCome(String outCome) {
            this.outCome = outCome;
        }

        /**
         * id :
         * paymentType : 0
         * paymentStatus : 0
         * tradeTime :
         * money :
         */

        private List<BillDetailBean> billDetail;

        /**
         * Same sharing rule as the outer list: the returned list is the stored one, and null means
         * no details were set.
         */
        public List<BillDetailBean> getBillDetail() {
            return billDetail;
        }

        public void setBillDetail(List<BillDetailBean> billDetail) {
            this.billDetail = billDetail;
        }

        /**
         * One transaction row mixing payment fields (money, paymentType, paymentStatus,
         * paymentTypeStatus, pay_type, tradeTime), account fields (realName, aliIdentity,
         * accountNumber, accountBank), device and merchant fields, agent fields and order fields.
         * Every field defaults to null and nothing here requires any to be set. The sample above
         * shows paymentType and paymentStatus as "0" or "1" text, so compare them with equals, not
         * ==.
         */
        public static class BillDetailBean implements Serializable {
            private String id;
            private String money;
            private String realName;
            private String mername;
            private String aliIdentity;
            /**
             * pay_type and paymentType are separate fields with separate accessors; setting one
             * leaves the other untouched.
             */
            private String pay_type;
            private String accountNumber;
            private String accountBank;
            private String paymentStatus;
            private String directAgent; //上级经纪人
            private String indirectAgent; //上上级经纪人
            private String tradeTime;
            private String paymentTypeStatus;
            private String paymentType;
            private String equipmentNumber;
            private String merchantName;
            private String agentName;
            private String location; //位置
            private String childAgent; //子经纪人
            private String fenrunCha;
            private String replacetime;//最后补货时间
            private String ordertime;//最后下单时间
            private String payofTime;//最后缴费时间
            private String remark;

            /**
             * profit, offerprice, buyer, orderNumber, equipment, quantity, receivetime and
             * transNumber are declared between accessors rather than in the field block above, but
             * they are ordinary instance fields like the rest.
             */
            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            private String profit;


            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * offerprice is text like money, so a quote such as "12.50" keeps its formatting and
             * needs parsing before any comparison with money.
             */
            public String getOfferprice() {
                return offerprice;
            }

            public void setOfferprice(String offerprice) {
                this.offerprice = offerprice;
            }

            private String offerprice;//报价

            public String getPayofTime() {
                return payofTime;
            }

            public void setPayofTime(String payofTime) {
                this.payofTime = payofTime;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public String getBuyer() {
                return buyer;
            }

            public void setBuyer(String buyer) {
                this.buyer = buyer;
            }

            private String buyer;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            private String orderNumber;//订单号

            public String getEquipment() {
                return equipment;
            }

            public void setEquipment(String equipment) {
                this.equipment = equipment;
            }

            private String equipment;//设备
            /**
             * quantity is text, so a value like "10" must go through Integer.parseInt before
             * arithmetic, and a non-numeric value would throw NumberFormatException there.
             */
            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            private String quantity;

            public String getReplacetime() {
                return replacetime;
            }

            public void setReplacetime(String replacetime) {
                this.replacetime = replacetime;
            }

            public String getReceivetime() {
                return receivetime;
            }

            public void setReceivetime(String receivetime) {
                this.receivetime = receivetime;
            }

            private String receivetime;//收货时间

            public String getMername() {
                return mername;
            }

            public void setMername(String mername) {
                this.mername = mername;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getAliIdentity() {
                return aliIdentity;
            }

            public void setAliIdentity(String aliIdentity) {
                this.aliIdentity = aliIdentity;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            /**
             * tradeTime, replacetime, ordertime, payofTime and receivetime are all unparsed text;
             * no format is fixed here, so any date parsing must match whatever text is stored.
             */
            public String getTradeTime() {
                return tradeTime;
            }

            public void setTradeTime(String tradeTime) {
                this.tradeTime = tradeTime;
            }

            public String getPaymentTypeStatus() {
                return paymentTypeStatus;
            }

            public void setPaymentTypeStatus(String paymentTypeStatus) {
                this.paymentTypeStatus = paymentTypeStatus;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getEquipmentNumber() {
                return equipmentNumber;
            }

            public void setEquipmentNumber(String equipmentNumber) {
                this.equipmentNumber = equipmentNumber;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getChildAgent() {
                return childAgent;
            }

            public void setChildAgent(String childAgent) {
                this.childAgent = childAgent;
            }

            public String getFenrunCha() {
                return fenrunCha;
            }

            public void setFenrunCha(String fenrunCha) {
                this.fenrunCha = fenrunCha;
            }

            public String getTransNumber() {
                return transNumber;
            }

            public void setTransNumber(String transNumber) {
                this.transNumber = transNumber;
            }

            private String transNumber;

            public String getAccountBank() {
                return accountBank;
            }

            public void setAccountBank(String accountBank) {
                this.accountBank = accountBank;
            }

            /**
             * These are only stored; no link between directAgent, indirectAgent and childAgent is
             * checked here.
             */
            public String getDirectAgent() {
                return directAgent;
            }

            public void setDirectAgent(String directAgent) {
                this.directAgent = directAgent;
            }

            public String getIndirectAgent() {
                return indirectAgent;
            }

            public void setIndirectAgent(String indirectAgent) {
                this.indirectAgent = indirectAgent;
            }
        }
    }
}
