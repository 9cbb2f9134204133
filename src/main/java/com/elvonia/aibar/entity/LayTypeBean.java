/*
 * Holds a status code, a message and a list of key/value pairs in BindTypeBean rows, all read-only
 * through getters.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class LayTypeBean {
    private List<BindTypeBean> bindType;
    private int retCode;
    private String retMessage;

    public List<BindTypeBean> getBindType() {
        return bindType;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * A plain key/value pair of Strings, each null when unset.
     */
    public static class BindTypeBean {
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
