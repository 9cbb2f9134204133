/*
 * Wraps a list of PmsContent entries with a result code and a message; fields that were never
 * filled read as null or 0.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ContentsListInfoBean {
    private List<PmsContent> contents;
    private int retCode;
    private String retMessage;

    public List<PmsContent> getContents() {
        return contents;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
