/*
 * Bill detail response: a title, a money amount kept as a string, retCode, retMessage and a list
 * of name and value rows.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class BillDetailBeans {
    private List<ListBean> list;
    private String money;
    private int retCode;
    private String retMessage;
    private String title;

    public List<ListBean> getList() {
        return list;
    }

    public String getMoney() {
        return money;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each row is a property name and its value, both strings.
     */
    public static class ListBean {
        private String propertyName;
        private String propertyValue;

        public String getPropertyName() {
            return propertyName;
        }

        public String getPropertyValue() {
            return propertyValue;
        }
    }
}
