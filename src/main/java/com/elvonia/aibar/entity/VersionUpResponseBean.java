/*
 * Answer with downUrl, versionNo and updateFlag beside retCode and retMessage. updateFlag is a
 * String rather than a boolean, so callers compare its text and must allow for null.
 */
package com.elvonia.aibar.entity;

public class VersionUpResponseBean {
    private String downUrl;
    private int retCode;
    private String retMessage;
    private String updateFlag;
    private String versionNo;

    public String getDownUrl() {
        return downUrl;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
