/*
 * Answer wrapping one PmsAgentStoreBean with retCode and retMessage. getPmsAgentStore returns null
 * when no record was set, so check it before reading any fields.
 */
package com.elvonia.aibar.entity;

public class StoreDetailBean {
    private PmsAgentStoreBean pmsAgentStore;
    private int retCode;
    private String retMessage;

    public PmsAgentStoreBean getPmsAgentStore() {
        return pmsAgentStore;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Store record made only of read-only strings, covering address, names, photo, codes, flags,
     * coordinates and profit.
     */
    public static class PmsAgentStoreBean {
        private String address;
        private String merchantTypeName;
        private String photo;
        private String storeCode;
        private String storeName;
        private String agentId;
        /**
         * isExpress and isRestaurant are Strings rather than booleans, so callers compare text and
         * must handle null.
         */
        private String isExpress;
        private String isRestaurant;
        /**
         * latitude and longitude are text. Double.parseDouble throws NullPointerException on null
         * and NumberFormatException on non-numeric text, so guard them before use.
         */
        private String latitude;
        private String leaderName;
        private String longitude;
        /**
         * profit is also a String and needs parsing before any arithmetic.
         */
        private String profit;

        public String getAddress() {
            return address;
        }

        public String getMerchantTypeName() {
            return merchantTypeName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getIsExpress() {
            return isExpress;
        }

        public String getIsRestaurant() {
            return isRestaurant;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProfit() {
            return profit;
        }
    }
}
