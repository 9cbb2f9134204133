/*
 * Holds a response about hotel visits as plain data: a return code and message, a nested
 * PmsAgentRole object, a top-level visit count, and a list of entries that each carry a name, a
 * creation time and their own count. Getters and setters only read and overwrite fields; nothing
 * is derived.
 */
package com.elvonia.aibar.entity;

import java.util.List;

/**
 * Unlike the vending beans, this class is not Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException.
 */
public class VisitHotelRecordBean {


    /**
     * pmsAgentRole : {"total":1}
     * retCode : 1
     * todayHotelCount : 1
     * retMessage : 11
     * todayHotelMessage : [{"createTime":"11","name":"11","todayHotelCount":1}]
     */

    private PmsAgentRole pmsAgentRole;
    private int retCode;
    /**
     * Separate from each entry's todayHotelCount; nothing here sums the list into it, so the two
     * can disagree.
     */
    private int todayHotelCount;
    private String retMessage;
    private List<TodayHotelMessageBean> todayHotelMessage;

    public PmsAgentRole getPmsAgentRole() {
        return pmsAgentRole;
    }

    public void setPmsAgentRole(PmsAgentRole pmsAgentRole) {
        this.pmsAgentRole = pmsAgentRole;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getTodayHotelCount() {
        return todayHotelCount;
    }

    public void setTodayHotelCount(int todayHotelCount) {
        this.todayHotelCount = todayHotelCount;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<TodayHotelMessageBean> getTodayHotelMessage() {
        return todayHotelMessage;
    }

    public void setTodayHotelMessage(List<TodayHotelMessageBean> todayHotelMessage) {
        this.todayHotelMessage = todayHotelMessage;
    }



    public static class TodayHotelMessageBean {
        /**
         * createTime : 11
         * name : 11
         * todayHotelCount : 1
         */

        private String name;
        /**
         * Kept as a String, as in the sample, so any date handling must parse it and cope with
         * null.
         */
        private String createTime;
        private int todayHotelCount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getTodayHotelCount() {
            return todayHotelCount;
        }

        public void setTodayHotelCount(int todayHotelCount) {
            this.todayHotelCount = todayHotelCount;
        }
    }
}
