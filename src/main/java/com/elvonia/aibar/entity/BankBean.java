/*
 * Response listing BankInfoBean key and value pairs, with retCode and retMessage; an unset list
 * reads as null.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class BankBean {
    private List<BankInfoBean> bankInfo;
    private int retCode;
    private String retMessage;

    public List<BankInfoBean> getBankInfo() {
        return bankInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
