/*
 * Answer listing PerResultListBean records alongside a separate perResultListCount, plus retCode
 * and retMessage. Each record is a flat set of read-only strings and one int total. Nothing here
 * computes the count or checks it against the list size.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RobotWithdrawalApproveBeans {
    private List<PerResultListBean> perResultList;
    /**
     * The count arrives as a String rather than an int, so callers must parse it and handle null
     * or non-numeric text themselves.
     */
    private String perResultListCount;
    private int retCode;
    private String retMessage;

    public List<PerResultListBean> getPerResultList() {
        return perResultList;
    }

    public String getPerResultListCount() {
        return perResultListCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class PerResultListBean {
        private String agentName;
        private String agentid;
        private String code;
        private String createtime;
        private String headPortrait;
        private String leaderName;
        private String mobilePhone;
        private String reason;
        private String returnuser;
        /**
         * status is plain text, and this class checks none of its values.
         */
        private String status;
        /**
         * total is an int, so it reads 0 when not set, whereas the String fields of the record
         * read null.
         */
        private int total;

        public String getAgentName() {
            return agentName;
        }

        public String getAgentid() {
            return agentid;
        }

        public String getCode() {
            return code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getReason() {
            return reason;
        }

        public String getReturnuser() {
            return returnuser;
        }

        public String getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }
    }
}
