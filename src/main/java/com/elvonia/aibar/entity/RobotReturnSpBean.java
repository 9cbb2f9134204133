package com.elvonia.aibar.entity;

import java.util.List;

public class RobotReturnSpBean {
    private List<PerListBean> perList;
    private int retCode;
    private String retMessage;

    public List<PerListBean> getPerList() {
        return perList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class PerListBean {
    }
}
