/*
 * Response with a list of PmsAgentAddress plus retCode and retMessage. The getter returns the
 * stored list itself, or null when none was set.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class AddressListBean {
    private List<PmsAgentAddress> agentAddresses;
    private int retCode;
    private String retMessage;

    public List<PmsAgentAddress> getAgentAddresses() {
        return agentAddresses;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
