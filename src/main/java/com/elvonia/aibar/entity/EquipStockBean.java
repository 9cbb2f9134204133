/*
 * Carries a result code, a message and a list of infoBean entries, each a category/value string
 * pair. The nested class name starts with a lowercase letter, so references must spell it exactly
 * as EquipStockBean.infoBean.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EquipStockBean {
    private List<infoBean> list;
    private int retCode;
    private String retMessage;

    public List<infoBean> getList() {
        return list;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class infoBean {
        private String category;
        private String value;

        public String getCategory() {
            return category;
        }

        public String getValue() {
            return value;
        }
    }
}
