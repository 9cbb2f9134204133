package com.elvonia.aibar.entity;

/**
 * The answer to a setting update; only its retCode is read, and 0 means the update was saved.
 */
public class UpdateSettingStateBean {
    private int retCode;

    public int getRetCode() {
        return retCode;
    }
}
