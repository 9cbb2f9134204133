/*
 * Carries a result code, a message and agentInfoList, whose entries give an agent name, id, isTop
 * and org name as read-only strings.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EquipmentStatisticsBean {
    private List<AgentInfoListBean> agentInfoList;
    private int retCode;
    private String retMessage;

    public List<AgentInfoListBean> getAgentInfoList() {
        return agentInfoList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class AgentInfoListBean {
        private String agentName;
        private String id;
        /**
         * isTop is a string, so callers compare its text; no conversion to a boolean happens here.
         */
        private String isTop;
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

        public String getOrgName() {
            return orgName;
        }
    }
}
