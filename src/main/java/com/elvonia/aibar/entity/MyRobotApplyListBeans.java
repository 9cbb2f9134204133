/*
 * Carries a status code, a message, a list of PerListBean application rows and a perListCount,
 * with every field read-only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class MyRobotApplyListBeans {
    private List<PerListBean> perList;
    /**
     * Held as a String and set apart from the list, so nothing makes it match perList.size();
     * callers wanting a number must parse it.
     */
    private String perListCount;
    private int retCode;
    private String retMessage;

    public List<PerListBean> getPerList() {
        return perList;
    }

    public String getPerListCount() {
        return perListCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class PerListBean {
        private String agentName;
        private String code;
        private String createtime;
        private String headPortrait;
        private String leaderName;
        private String mobilePhone;
        private String reason;
        private String status;
        /**
         * The only non-String row field, an int that reads 0 when the source leaves it out, so a
         * missing total and a real zero look the same.
         */
        private int total;

        public String getAgentName() {
            return agentName;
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

        public String getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }
    }
}
