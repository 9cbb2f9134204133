/*
 * Answer with list, a list of ListBean rows, plus retCode and retMessage, all read-only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class TeamCountBean {
    private List<ListBean> list;
    private int retCode;
    private String retMessage;

    public List<ListBean> getList() {
        return list;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Row of four counts (agent, commercial, replenishmentPart and toActivate), all held as
     * Strings. Parse each before arithmetic, and expect null for any field that was not set.
     */
    public static class ListBean {
        private String agent;
        private String commercial;
        private String replenishmentPart;
        private String toActivate;

        public String getAgent() {
            return agent;
        }

        public String getCommercial() {
            return commercial;
        }

        public String getReplenishmentPart() {
            return replenishmentPart;
        }

        public String getToActivate() {
            return toActivate;
        }
    }
}
