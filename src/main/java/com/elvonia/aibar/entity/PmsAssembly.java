/*
 * Read-only grouping that ties two lists, menu entries and content entries, to a code, an id and a
 * StatisticsBean. Each getter returns the stored reference as is, so either list or the statistics
 * may be null.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class PmsAssembly {
    private List<PmsAgentMenu> agentMenus;
    private String code;
    private String id;
    private List<PmsContent> pmsContents;
    private StatisticsBean statistics;

    public List<PmsAgentMenu> getAgentMenus() {
        return agentMenus;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public List<PmsContent> getPmsContents() {
        return pmsContents;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }
}
