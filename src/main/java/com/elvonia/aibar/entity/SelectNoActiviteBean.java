/*
 * Answer with two lists of InfoBean, notActivatedAgent and notActivatedCommercial, each beside its
 * own count string, plus retCode and retMessage. All of its fields are read-only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class SelectNoActiviteBean {
    private List<InfoBean> notActivatedAgent;
    /**
     * The counts are Strings held apart from the lists. They are not derived from list sizes here
     * and need parsing before any arithmetic.
     */
    private String notActivatedAgentNum;
    private List<InfoBean> notActivatedCommercial;
    private String notActivatedCommercialNum;
    private int retCode;
    private String retMessage;

    public List<InfoBean> getNotActivatedAgent() {
        return notActivatedAgent;
    }

    public String getNotActivatedAgentNum() {
        return notActivatedAgentNum;
    }

    public List<InfoBean> getNotActivatedCommercial() {
        return notActivatedCommercial;
    }

    public String getNotActivatedCommercialNum() {
        return notActivatedCommercialNum;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * A team member not yet activated: the record TeamBean holds.
     */
    public static class InfoBean extends TeamBean {
    }
}
