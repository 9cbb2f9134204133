/*
 * Carries a status code, a message and a list of message rows; each ListBean holds content,
 * timing, link and order fields as Strings.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class MessageListBean {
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
     * Status is the only field with a setter, so a row's status can be changed in place after it
     * is loaded, while every other field stays as loaded.
     */
    public static class ListBean {
        private String content;
        private String createTime;
        private String idString;
        private String jump;
        private String linkCode;
        private String orderNumber;
        private String status;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIdString() {
            return idString;
        }

        public String getJump() {
            return jump;
        }

        public String getLinkCode() {
            return linkCode;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Overwrites the stored status with no checks, so null or any other text is accepted as
         * is.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }
    }
}
