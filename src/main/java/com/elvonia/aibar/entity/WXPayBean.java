/*
 * Answer carrying payment parameters appId, partnerId, prepayId, nonceStr, timeStamp, packageValue
 * and sign beside retCode and retMessage. All of them are read-only, and apart from retCode they
 * are strings.
 */
package com.elvonia.aibar.entity;

public class WXPayBean {
    private String appId;
    private String nonceStr;
    private String packageValue;
    private String partnerId;
    private String prepayId;
    private int retCode;
    private String retMessage;
    private String sign;
    /**
     * timeStamp is a String, kept as text exactly as set rather than as a number, so it can be
     * passed on without conversion.
     */
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
