/*
 * Answer giving userId, userName and nickName strings beside retCode and retMessage. None of them
 * has a setter, so they keep their defaults unless written directly to the fields.
 */
package com.elvonia.aibar.entity;

public class ZFBInfoSubCallBean {
    private String nickName;
    private int retCode;
    private String retMessage;
    private String userId;
    private String userName;

    public String getNickName() {
        return nickName;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
