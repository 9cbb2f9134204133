/*
 * Carries a reply made of a result code, a message and duty entries, each with a leader name, a
 * mobile phone and time slots holding start, end and storeDutyId strings. No member has a setter,
 * so nothing here assigns the fields; they stay 0 or null unless filled reflectively, such as by a
 * JSON mapper matching field names.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class DutyDetailBeans {
    private int retCode;
    private String retMessage;
    private List<SelectDutyInfoBean> selectDutyInfo;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Returns the stored list itself, or null if it was never filled.
     */
    public List<SelectDutyInfoBean> getSelectDutyInfo() {
        return selectDutyInfo;
    }

    public static class SelectDutyInfoBean {
        private String leaderName;
        private String mobilePhone;
        private List<TimesBean> times;

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public static class TimesBean {
            private String endTime;
            private String startTime;
            private String storeDutyId;

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStoreDutyId() {
                return storeDutyId;
            }
        }
    }
}
