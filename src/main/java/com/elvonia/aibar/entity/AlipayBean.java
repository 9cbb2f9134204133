/*
 * Account and balance response: bank, account number, identity, current balance and real name,
 * next to retCode and retMessage. The balance is a string, so callers parse it before any
 * arithmetic. Unset fields read as null, and retCode reads as 0.
 */
package com.elvonia.aibar.entity;

public class AlipayBean {
    private String accountBank;
    private String accountNumber;
    private String aliIdentity;
    private String currentBalance;
    private String realName;
    private int retCode;
    private String retMessage;

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAliIdentity() {
        return aliIdentity;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getRealName() {
        return realName;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
