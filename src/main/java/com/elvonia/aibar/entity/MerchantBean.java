/*
 * Holds a status code, a message and a few merchant text fields with plain accessors and no logic;
 * every field starts null until set.
 */
package com.elvonia.aibar.entity;

public class MerchantBean {

    /**
     * Unlike the int codes in the other beans, retCode is a String here, so checks need equals
     * rather than == and must allow for null.
     */
    private String retCode;
    private String retMessage;
    private String angentNumber;
    private String angentName;
    private String doorPhoto;
    private String location;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getAngentNumber() {
        return angentNumber;
    }

    public void setAngentNumber(String angentNumber) {
        this.angentNumber = angentNumber;
    }

    public String getAngentName() {
        return angentName;
    }

    public void setAngentName(String angentName) {
        this.angentName = angentName;
    }

    public String getDoorPhoto() {
        return doorPhoto;
    }

    public void setDoorPhoto(String doorPhoto) {
        this.doorPhoto = doorPhoto;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
