/*
 * Holds one record's text details: account and agent names, addtime, agentLevel, doorPhoto,
 * fenrunThan, id, mobilePhone, sort, leaderName and headPortrait, plus role data in taskSets,
 * roleName and isRole. Every field is a String with a plain getter and setter. Levels, sort order
 * and flags are therefore not parsed or checked here, and they stay null until set.
 */
package com.elvonia.aibar.entity;

public class TeamBean {
    private String accountName;
    private String addtime;
    /**
     * Kept as text, so comparing levels needs parsing by the caller; a string comparison would
     * order "10" before "9".
     */
    private String agentLevel;
    private String agentName;
    private String doorPhoto;
    private String fenrunThan;
    private String id;
    private String mobilePhone;
    /**
     * Also text, so sorting rows by this value as strings puts "10" before "2". Callers wanting
     * numeric order must convert it first.
     */
    private String sort;
    private String leaderName;
    private String headPortrait;

    public String getTaskSets() {
        return taskSets;
    }

    public void setTaskSets(String taskSets) {
        this.taskSets = taskSets;
    }

    private String taskSets;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    private String  roleName;

    public String getIsRole() {
        return isRole;
    }

    public void setIsRole(String isRole) {
        this.isRole = isRole;
    }

    /**
     * A string rather than a boolean, so deciding whether a role applies means comparing its
     * contents. It is null when never set.
     */
    private String  isRole;


    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getDoorPhoto() {
        return doorPhoto;
    }

    public void setDoorPhoto(String doorPhoto) {
        this.doorPhoto = doorPhoto;
    }

    public String getFenrunThan() {
        return fenrunThan;
    }

    public void setFenrunThan(String fenrunThan) {
        this.fenrunThan = fenrunThan;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
