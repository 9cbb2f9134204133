/*
 * Read-only entry of eight strings: agent name, head portrait, id, key, leader name, mobile phone,
 * storeId and storeType. HotelInfoBean holds these in registerHotelMessage.
 */
package com.elvonia.aibar.entity;

public class HotelBean {
    private String agentName;
    private String headPortrait;
    private String id;
    private String key;
    private String leaderName;
    private String mobilePhone;
    private String storeId;
    /**
     * storeType is raw text, and nothing here looks it up or validates it.
     */
    private String storeType;

    public String getAgentName() {
        return agentName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreType() {
        return storeType;
    }
}
