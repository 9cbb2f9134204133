/*
 * Statement list response: income and outcome totals as strings, a list of
 * PmsTranceStatementListBean entries, retCode and retMessage. The totals are separate fields and
 * are not computed from the list, so they can differ from a sum of the entries.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class BillDetailListBeans {
    private String inCome;
    private String outCome;
    private List<PmsTranceStatementListBean> pmsTranceStatementList;
    private int retCode;
    private String retMessage;

    public String getInCome() {
        return inCome;
    }

    public String getOutCome() {
        return outCome;
    }

    public List<PmsTranceStatementListBean> getPmsTranceStatementList() {
        return pmsTranceStatementList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * One statement entry, with id, money, payment, payment type, trade time and type, all
     * strings, so amounts and times need parsing before use.
     */
    public static class PmsTranceStatementListBean {
        private String id;
        private String money;
        private String payment;
        private String paymentType;
        private String tradeTime;
        private String type;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getPayment() {
            return payment;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public String getType() {
            return type;
        }
    }
}
