/*
 * Read-only result holding a list of person entries with a return code and a message. Each entry
 * has three Strings and one mutable check flag.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RelationShopownerListBeans {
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

    public static class ListBean {
        private String id;
        private String leaderName;
        private String mobilePhone;
        /**
         * Starts false and is the only entry field with a setter, so a caller can mark entries in
         * a list without changing the received data.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
