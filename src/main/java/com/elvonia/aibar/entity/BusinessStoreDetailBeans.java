/*
 * Store detail response: a list of PasListBean entries with retCode and retMessage. Its
 * PasListBean is a separate type from the one in AroundFiveHundredBusinessBeans, with more fields
 * and without Serializable, so neither can be passed where the other is expected.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class BusinessStoreDetailBeans {
    private List<PasListBean> pasList;
    private int retCode;
    private String retMessage;

    public List<PasListBean> getPasList() {
        return pasList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * A store entry with location, type and flags. Latitude, longitude, isExpress and isRestaurant
     * are strings, not numbers or booleans, so callers compare or parse them before use. The store
     * code and merchant type name sit beside the address and photo.
     */
    public static class PasListBean {
        private String address;
        private String id;
        private String isExpress;
        private String isRestaurant;
        private String latitude;
        private String leaderName;
        private String longitude;
        private String merchantTypeName;
        private String photo;
        private String storeCode;
        private String storeName;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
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
    }
}
