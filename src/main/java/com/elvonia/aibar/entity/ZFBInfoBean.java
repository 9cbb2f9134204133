/*
 * Answer carrying one authParam string beside retCode and retMessage; all three fields are
 * read-only.
 */
package com.elvonia.aibar.entity;

public class ZFBInfoBean {
    private String authParam;
    private int retCode;
    private String retMessage;

    public String getAuthParam() {
        return authParam;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
