/*
 * Holds six text values for one record: name, mobile phone, addtime, fenrunThan, doorPhoto and
 * headPortrait. No value is parsed or checked. Each getter returns what its setter stored, or null
 * if it was never set.
 */
package com.elvonia.aibar.entity;

public class SelectMerchantInfoBean {
    private String agentName;
    private String mobilePhone;
    /**
     * Kept as a string, so no date format is enforced here.
     */
    private String addtime;
    /**
     * Also a string, so any numeric use of this value needs parsing by the caller.
     */
    private String fenrunThan;
    private String doorPhoto;
    private String headPortrait;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getFenrunThan() {
        return fenrunThan;
    }

    public void setFenrunThan(String fenrunThan) {
        this.fenrunThan = fenrunThan;
    }

    public String getDoorPhoto() {
        return doorPhoto;
    }

    public void setDoorPhoto(String doorPhoto) {
        this.doorPhoto = doorPhoto;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
