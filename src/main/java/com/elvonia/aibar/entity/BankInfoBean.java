/*
 * One key and value pair of strings, read through two getters.
 */
package com.elvonia.aibar.entity;

public class BankInfoBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
