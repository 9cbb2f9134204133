/*
 * Carries a result code, a message and weekList, a list of key/value string pairs with getters
 * only. Entries keep whatever order the list was filled in, and nothing here sorts them or removes
 * duplicate keys.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class DutyWeekBeans {
    private int retCode;
    private String retMessage;
    private List<WeekListBean> weekList;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<WeekListBean> getWeekList() {
        return weekList;
    }

    public static class WeekListBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
