/*
 * Wraps a list of PmsAgent records with a return code and a message. It has getters only, so an
 * unfilled instance gives a null list and code 0.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class PmsAgentBean {
    private List<PmsAgent> pmsAgentList;
    private int retCode;
    private String retMessage;

    public List<PmsAgent> getPmsAgentList() {
        return pmsAgentList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
