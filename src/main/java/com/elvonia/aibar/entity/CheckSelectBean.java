/*
 * Wraps a result code, a message and a list of key/value conditions. Each condition carries a
 * checked flag that outside code can flip; every other field is read-only here.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CheckSelectBean {
    /**
     * Null until filled; getQryBillCond hands back this same list, so changes made through it
     * alter this object.
     */
    private List<QryBillCondBean> qryBillCond;
    private int retCode;
    private String retMessage;

    public List<QryBillCondBean> getQryBillCond() {
        return qryBillCond;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class QryBillCondBean {
        private String key;
        private String value;
        /**
         * Defaults to false and is the only field in the class with a setter, so selection state
         * is kept on each condition itself.
         */
        private boolean checked;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
