/*
 * Wraps a list of GoodCategoryItemBean entries with a result code and a message; the list getter
 * returns the held reference, or null.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommCategoryInfo {
    private List<GoodCategoryItemBean> commCategory;
    private int retCode;
    private String retMessage;

    public List<GoodCategoryItemBean> getCommCategory() {
        return commCategory;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
