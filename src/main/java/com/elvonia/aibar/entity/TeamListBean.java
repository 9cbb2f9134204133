package com.elvonia.aibar.entity;

public class TeamListBean {
    private String activated;
    private String notActivatedNum;
    private int retCode;
    private String retMessage;

    public String getActivated() {
        return activated;
    }

    public String getNotActivatedNum() {
        return notActivatedNum;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class InfoBean {
    }
}
