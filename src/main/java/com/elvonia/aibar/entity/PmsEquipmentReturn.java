/*
 * Record of one return entry with mostly String fields and one int total. Unlike most sibling
 * types, it has setters for most fields, so a caller can build or edit an instance in place.
 * agentid, returnuser and storeName have only getters and keep whatever they were filled with.
 */
package com.elvonia.aibar.entity;

public class PmsEquipmentReturn {
    private String agentName;
    private String agentid;
    private String code;
    /**
     * Stored as a String, so no date parsing or validation happens here; whatever text is stored
     * comes back unchanged.
     */
    private String createtime;
    private String leaderName;
    private String mobilePhone;
    private String returnuser;
    private String status;
    private String storeName;
    /**
     * Primitive int, so it reads 0 when never set and cannot express "unknown" separately from
     * zero.
     */
    private int total;
    private String headPortrait;
    /**
     * Set through setReason and returned unchanged by getReason; no length or null check is
     * applied.
     */
    private String reason;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentid() {
        return agentid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getReturnuser() {
        return returnuser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getReason() {
        return reason;
    }
}
