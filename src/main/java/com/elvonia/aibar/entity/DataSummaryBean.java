/*
 * Holds a result code, a message and a list of title/value pairs. Each value is a string, so any
 * number shown from it needs parsing before math.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class DataSummaryBean {
    private List<PageViewVoListBean> pageViewVoList;
    private int retCode;
    private String retMessage;

    public List<PageViewVoListBean> getPageViewVoList() {
        return pageViewVoList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class PageViewVoListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
