/*
 * Holds a result code, a message and a list of key/value statistics types; each key and value is a
 * read-only string.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class DataSummaryTypeBean {
    private int retCode;
    private String retMessage;
    private List<StatisticsTypeBean> statisticsType;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<StatisticsTypeBean> getStatisticsType() {
        return statisticsType;
    }

    /**
     * A nested type of its own, separate from DataSummaryBean.PageViewVoListBean even though both
     * are string pairs.
     */
    public static class StatisticsTypeBean {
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
