/*
 * Holds a read-only result made of two lists plus a numeric code and a text message, with nested
 * classes for the two list element types. Only getters exist, so no shown method writes any field.
 * A fresh instance returns null for both lists and the message, and 0 for the code. Callers
 * reading either list should handle null as well as empty.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class PerformanceOverviewBean {
    private List<AgentInfoListBean> agentInfoList;
    private List<PcsoListBean> pcsoList;
    private int retCode;
    private String retMessage;

    public List<AgentInfoListBean> getAgentInfoList() {
        return agentInfoList;
    }

    public List<PcsoListBean> getPcsoList() {
        return pcsoList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Element of the first list: seven String fields with getters. isTop is kept as a String, not
     * a boolean, so any test on it must compare text.
     */
    public static class AgentInfoListBean {
        private String agentName;
        private String id;
        private String isTop;
        private String leaderName;
        private String mobilePhone;
        private String orgId;
        private String orgName;

        public String getAgentName() {
            return agentName;
        }

        public String getId() {
            return id;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }
    }

    /**
     * Element of the second list: a title paired with a value, both plain Strings that this class
     * stores without parsing.
     */
    public static class PcsoListBean {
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
