/*
 * Read-only result wrapping a list of MemberBean entries with a return code and a message; the
 * list reads null when unset.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ReplenisherListBean {
    private List<MemberBean> pmsAgentList;
    private int retCode;
    private String retMessage;

    public List<MemberBean> getPmsAgentList() {
        return pmsAgentList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
