/*
 * One record made of read-only strings: createUser and createTime, a name with mobile and address,
 * devopsContent, storeType, purposeLevel, type with value, and up to three picture URLs.
 */
package com.elvonia.aibar.entity;

public class VisitRecordBean {
    private String address;
    private String createTime;
    private String createUser;
    private String devopsContent;
    private String mobile;
    private String name;
    /**
     * The pictures are three separate fields rather than a list, so each may be null or empty on
     * its own and callers must check them one by one.
     */
    private String pictureUrl1;
    private String pictureUrl2;
    private String pictureUrl3;
    /**
     * purposeLevel is text, so ordering or comparing by level needs parsing first.
     */
    private String purposeLevel;
    private String storeType;
    private String type;
    private String value;

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDevopsContent() {
        return devopsContent;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public String getPictureUrl3() {
        return pictureUrl3;
    }

    public String getPurposeLevel() {
        return purposeLevel;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
