/*
 * Wraps a status code, a message and a list of PmsAgentMenu entries; the getter returns the stored
 * list itself.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class MenuListInfoBean {
    private List<PmsAgentMenu> menusOrContents;
    private int retCode;
    private String retMessage;

    public List<PmsAgentMenu> getMenusOrContents() {
        return menusOrContents;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
