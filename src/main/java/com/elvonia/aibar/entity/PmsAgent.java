/*
 * Read-only record of eight String fields. With no setters or constructor, a new instance returns
 * null from every getter, and values appear only through whatever fills the private fields
 * directly.
 */
package com.elvonia.aibar.entity;

public class PmsAgent {
    private String agentName;
    private String code;
    private String headPortrait;
    private String id;
    private String leaderName;
    private String location;
    private String mobilePhone;
    private String parentId;

    public String getAgentName() {
        return agentName;
    }

    public String getCode() {
        return code;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLocation() {
        return location;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getParentId() {
        return parentId;
    }
}
