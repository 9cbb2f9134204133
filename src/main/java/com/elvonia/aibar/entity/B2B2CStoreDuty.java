/*
 * Holds a start time and an end time as strings; it has setters only and no getters.
 */
package com.elvonia.aibar.entity;

public class B2B2CStoreDuty {
    private String endTime;
    private String startTime;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
