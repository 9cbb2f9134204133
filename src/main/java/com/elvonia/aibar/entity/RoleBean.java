/*
 * One role: a string id and its roleName, both read-only.
 */
package com.elvonia.aibar.entity;

public class RoleBean {
    private String id;
    private String roleName;

    public String getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }
}
