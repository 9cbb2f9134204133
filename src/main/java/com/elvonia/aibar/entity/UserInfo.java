/*
 * Mutable pair of userName and password, both plain Strings with a getter and a setter, and null
 * until set.
 */
package com.elvonia.aibar.entity;

public class UserInfo {
    private String password;
    private String userName;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
