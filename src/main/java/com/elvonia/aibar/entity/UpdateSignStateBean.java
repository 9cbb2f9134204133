/*
 * Unlike most answers here, retCode is a String, so compare it with equals rather than == and
 * allow for null.
 */
package com.elvonia.aibar.entity;

public class UpdateSignStateBean {
    private String retCode;
    private String retMessage;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
