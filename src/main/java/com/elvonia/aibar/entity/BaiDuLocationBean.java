/*
 * Response listing located entries as PmsAgDevopsBean items, together with retCode and retMessage;
 * an unset list reads as null.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class BaiDuLocationBean {
    private List<PmsAgDevopsBean> pmsAgDevops;
    private int retCode;
    private String retMessage;

    public List<PmsAgDevopsBean> getPmsAgDevops() {
        return pmsAgDevops;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Latitude and longitude are strings, so callers must parse them to numbers before any map or
     * distance math. isAgreement is likewise a string, not a boolean.
     */
    public static class PmsAgDevopsBean {
        private String id;
        private String isAgreement;
        private String latitude;
        private String longitude;
        private String name;

        public String getId() {
            return id;
        }

        public String getIsAgreement() {
            return isAgreement;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }
    }
}
