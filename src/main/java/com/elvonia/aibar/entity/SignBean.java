/*
 * Holds a status answer whose retCode is a string, together with a message, organizeName,
 * isAgreement, treatyContent and agentId. Each getter returns the value its setter stored, and
 * every value is null by default.
 */
package com.elvonia.aibar.entity;

public class SignBean {

    private String organizeName;

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    /**
     * Unlike the int retCode in the other beans here, this one is a String, so compare it with
     * equals rather than ==.
     */
    private String retCode;
    private String retMessage;

    /**
     * Text, not boolean, so a caller must compare its contents to decide yes or no.
     */
    private String isAgreement;
    private String treatyContent;
    private String agentId;

    public String getIsAgreement() {
        return isAgreement;
    }

    public void setIsAgreement(String isAgreement) {
        this.isAgreement = isAgreement;
    }

    public String getTreatyContent() {
        return treatyContent;
    }

    public void setTreatyContent(String treatyContent) {
        this.treatyContent = treatyContent;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
