/*
 * Read-only result wrapping one MemberBean with a return code and a message; the member reads null
 * when not filled.
 */
package com.elvonia.aibar.entity;

public class ReInfoBean {
    private MemberBean pmsAgentInfo;
    private int retCode;
    private String retMessage;

    public MemberBean getPmsAgentInfo() {
        return pmsAgentInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
