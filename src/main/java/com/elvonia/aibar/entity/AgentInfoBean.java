/*
 * Response with a list of MemberBean named info, plus the retCode and retMessage pair.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class AgentInfoBean {
    private List<MemberBean> info;
    private int retCode;
    private String retMessage;

    public List<MemberBean> getInfo() {
        return info;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
