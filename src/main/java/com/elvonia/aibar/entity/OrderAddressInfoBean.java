/*
 * Wraps a single PmsAgentAddress, null when unset, with a status code and message, read through
 * getters only.
 */
package com.elvonia.aibar.entity;

public class OrderAddressInfoBean {
    private PmsAgentAddress pmsAgentAddress;
    private int retCode;
    private String retMessage;

    public PmsAgentAddress getPmsAgentAddress() {
        return pmsAgentAddress;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
