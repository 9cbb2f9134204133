/*
 * Carries a reply with a result code, a message and weekStoreDutyList, whose entries give a head
 * portrait, leader name, mobile phone, staffId and start/end time slots. Its TimesBean is a
 * separate class from the one in DutyDetailBeans and has no storeDutyId, so the two are not
 * interchangeable.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class DutyPersonListBeans {
    private int retCode;
    private String retMessage;
    private List<WeekStoreDutyListBean> weekStoreDutyList;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<WeekStoreDutyListBean> getWeekStoreDutyList() {
        return weekStoreDutyList;
    }

    public static class WeekStoreDutyListBean {
        private String headPortrait;
        private String leaderName;
        private String mobilePhone;
        private String staffId;
        private List<TimesBean> times;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getStaffId() {
            return staffId;
        }

        /**
         * Slot times stay as strings with no parsing or ordering here, so any sorting or
         * validation of them falls to the code that reads this list.
         */
        public List<TimesBean> getTimes() {
            return times;
        }

        public static class TimesBean {
            private String endTime;
            private String startTime;

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
