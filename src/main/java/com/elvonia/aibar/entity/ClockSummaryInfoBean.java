/*
 * Holds an agent's name, role and head portrait, a result code and a message, and a list of
 * InfoBean name/data pairs for statistics.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClockSummaryInfoBean {
    private String agentName;
    private String headPortrait;
    private int retCode;
    private String retMessage;
    private String roleName;
    private List<InfoBean> statistics;

    public String getAgentName() {
        return agentName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<InfoBean> getStatistics() {
        return statistics;
    }

    /**
     * Each pair keeps its value as text, so numbers in data must be parsed by the caller before
     * any arithmetic.
     */
    public static class InfoBean {
        private String data;
        private String name;

        public String getData() {
            return data;
        }

        public String getName() {
            return name;
        }
    }
}
