package com.elvonia.aibar.entity;

public class MemberBean {
    private String addtime;
    private String agentName;
    private String fenrunThan;
    private String headPortrait;
    private String id;
    private String leaderName;
    private String mobilePhone;
    private String roleName;
    private String taskSets;

    public String getAddtime() {
        return addtime;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getFenrunThan() {
        return fenrunThan;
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getTaskSets() {
        return taskSets;
    }
}
