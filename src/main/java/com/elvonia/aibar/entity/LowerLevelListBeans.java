/*
 * Carries a status code, a message and a list of PmsAgentListBean rows, each pairing an id with an
 * agentName; values are only read here.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class LowerLevelListBeans {
    private List<PmsAgentListBean> pmsAgentList;
    private int retCode;
    private String retMessage;

    public List<PmsAgentListBean> getPmsAgentList() {
        return pmsAgentList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Two Strings, both null if the source leaves them out.
     */
    public static class PmsAgentListBean {
        private String agentName;
        private String id;

        public String getAgentName() {
            return agentName;
        }

        public String getId() {
            return id;
        }
    }
}
