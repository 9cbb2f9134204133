/*
 * Wraps a status code, a message and the pmsQualificationList of AccountInfo entries, which stays
 * null when unset.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class MineBanlenceInfoBean {
    private List<AccountInfo> pmsQualificationList;
    private int retCode;
    private String retMessage;

    public List<AccountInfo> getPmsQualificationList() {
        return pmsQualificationList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
