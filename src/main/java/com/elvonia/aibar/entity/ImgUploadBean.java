/*
 * Carries a result code, a message and an imgUrl string, all read-only; imgUrl is null until
 * filled.
 */
package com.elvonia.aibar.entity;

public class ImgUploadBean {
    private String imgUrl;
    private int retCode;
    private String retMessage;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
