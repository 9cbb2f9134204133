/*
 * Answer pairing retCode and retMessage with a single RobotListBean.PrListDTO record in data. It
 * has no setters or constructor, so its fields are only read here.
 */
package com.elvonia.aibar.entity;

public class RobotListinfoBean {
    private int retCode;
    private String retMessage;
    private RobotListBean.PrListDTO data;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public RobotListBean.PrListDTO getData() {
        return data;
    }
}
