/*
 * Response listing ClockTypeBean items under clockType, with retCode and retMessage.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CardTypeBean {
    private List<ClockTypeBean> clockType;
    private int retCode;
    private String retMessage;

    public List<ClockTypeBean> getClockType() {
        return clockType;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Each item pairs a value string with its description string.
     */
    public static class ClockTypeBean {
        private String description;
        private String value;

        public String getDescription() {
            return description;
        }

        public String getValue() {
            return value;
        }
    }
}
