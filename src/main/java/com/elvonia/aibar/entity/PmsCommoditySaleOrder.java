/*
 * Read-only record of money, time and quantity, all Strings. Arithmetic or date handling requires
 * parsing the text first, and any of it may be null.
 */
package com.elvonia.aibar.entity;

public class PmsCommoditySaleOrder {
    private String paymentMoney;
    private String paymentTime;
    private String quantity;

    public String getPaymentMoney() {
        return paymentMoney;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getQuantity() {
        return quantity;
    }
}
