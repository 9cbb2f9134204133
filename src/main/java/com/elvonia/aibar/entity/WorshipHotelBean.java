/*
 * One entry made of id, name, leaderName, mobile, headPortrait and storeType. All are read-only
 * strings that stay null until set.
 */
package com.elvonia.aibar.entity;

public class WorshipHotelBean {
    private String headPortrait;
    private String id;
    private String leaderName;
    private String mobile;
    private String name;
    private String storeType;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getStoreType() {
        return storeType;
    }
}
