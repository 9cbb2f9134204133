/*
 * Read-only row of four Strings: a name, a money amount, a quantity and a row number. All numbers
 * are kept as text, so sorting or summing them needs parsing first.
 */
package com.elvonia.aibar.entity;

public class PmsCommodityHot {
    private String commodityName;
    private String paymentMoney;
    private String quantity;
    private String rownum;

    public String getCommodityName() {
        return commodityName;
    }

    public String getPaymentMoney() {
        return paymentMoney;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRownum() {
        return rownum;
    }
}
