/*
 * Carries a result code, a message and hotelType, a list of key/value pairs. The outer reply is
 * read-only, but each HotelTypeBean has setters, so entries can also be built or edited in code.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class HotelTypeBeans {
    private List<HotelTypeBean> hotelType;
    private int retCode;
    private String retMessage;

    public List<HotelTypeBean> getHotelType() {
        return hotelType;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class HotelTypeBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
