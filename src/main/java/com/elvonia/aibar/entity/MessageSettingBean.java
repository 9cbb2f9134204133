/*
 * Carries a status code, a message and a list of setting rows, each a name, a describe text and a
 * key/value pair, all read-only Strings.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class MessageSettingBean {
    private List<ListBean> list;
    private int retCode;
    private String retMessage;

    public List<ListBean> getList() {
        return list;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Rows have no setter, so a changed value cannot be written back into this object.
     */
    public static class ListBean {
        private String describe;
        private String key;
        private String name;
        private String value;

        public String getDescribe() {
            return describe;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
