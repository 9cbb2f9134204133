/*
 * Wraps a result code and message with a role object, a count and a list of entries, all stored
 * and returned exactly as given.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClockInInfolBean {
    /**
     * retCode : 1
     * retMessage : Success
     * todayHotelCount : 0
     * todayHotelMessage : [{"hotelId":"1","beforeAddress":"上海","address":"上海","shopName":"拉里来萨斯","xlabel":"","ylabel":""}]
     */

    private PmsAgentRole pmsAgentRole;
    private int retCode;
    private String retMessage;
    /**
     * todayHotelCount is held apart from the list, so nothing here keeps it equal to
     * todayHotelMessage's size; the sample pairs a count of 0 with a one-entry list.
     */
    private int todayHotelCount;
    private List<ClockInBean> todayHotelMessage;


    /**
     * Returns null until set; no default role is created.
     */
    public PmsAgentRole getPmsAgentRole() {
        return pmsAgentRole;
    }

    public void setPmsAgentRole(PmsAgentRole pmsAgentRole) {
        this.pmsAgentRole = pmsAgentRole;
    }

    public int getTodayHotelCount() {
        return todayHotelCount;
    }

    public void setTodayHotelCount(int todayHotelCount) {
        this.todayHotelCount = todayHotelCount;
    }

    public List<ClockInBean> getTodayHotelMessage() {
        return todayHotelMessage;
    }

    public void setTodayHotelMessage(List<ClockInBean> todayHotelMessage) {
        this.todayHotelMessage = todayHotelMessage;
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

}
