/*
 * Holds a result code, a message and a list of store entries. Each entry has a leader's name,
 * phone, head portrait and id plus a nested list of start/end time pairs, giving three levels from
 * wrapper to entry to time pair.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class DeliverPersonBeans {
    private List<PmsAgentStoreBean> pmsAgentStore;
    private int retCode;
    private String retMessage;

    public List<PmsAgentStoreBean> getPmsAgentStore() {
        return pmsAgentStore;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class PmsAgentStoreBean {
        private String headPortrait;
        private String leaderName;
        private String memchatId;
        private String mobilePhone;
        /**
         * An entry can hold several time pairs; the list is null when it was never filled.
         */
        private List<TimesBean> times;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMemchatId() {
            return memchatId;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public static class TimesBean {
            /**
             * Start and end are kept as text, and nothing here checks that the end comes after the
             * start.
             */
            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
