/*
 * Holds a status code and message plus two lists of TeamBean, each list with its own count stored
 * as a String.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class NotTeamInfoBean {

    private int retCode;
    private String retMessage;
    /**
     * The counts are independent of the lists; nothing sets ActivatedNum from Activated.size(), so
     * the count and the list can disagree.
     */
    private String ActivatedNum;
    private List<TeamBean> Activated;
    private String NotActivatedNum;
    private List<TeamBean> NotActivated;

    public List<TeamBean> getNotActivated() {
        return NotActivated;
    }

    /**
     * Assigning without "this." works because Java names are case-sensitive: the parameter
     * notActivated does not shadow the field NotActivated.
     */
    public void setNotActivated(List<TeamBean> notActivated) {
        NotActivated = notActivated;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getActivatedNum() {
        return ActivatedNum;
    }

    public void setActivatedNum(String activatedNum) {
        ActivatedNum = activatedNum;
    }

    public List<TeamBean> getActivated() {
        return Activated;
    }

    public void setActivated(List<TeamBean> activated) {
        Activated = activated;
    }

    public String getNotActivatedNum() {
        return NotActivatedNum;
    }

    public void setNotActivatedNum(String notActivatedNum) {
        NotActivatedNum = notActivatedNum;
    }


}
