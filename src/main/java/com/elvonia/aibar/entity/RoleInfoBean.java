/*
 * Answer carrying retCode, retMessage and roles, a list of RoleBean entries; getRoles returns the
 * field itself, which is null if unset.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RoleInfoBean {
    private int retCode;
    private String retMessage;
    private List<RoleBean> roles;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<RoleBean> getRoles() {
        return roles;
    }
}
