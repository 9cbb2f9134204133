/*
 * Mutable holder for one picture's path, address, name and id. Name and id can be set but have no
 * getter, so within this class only path and address can be read back.
 */
package com.elvonia.aibar.entity;

public class PictureBeans {
    private String picturePath;
    private String pictureAddress;
    private String pictureName;
    private String id;

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPictureAddress() {
        return pictureAddress;
    }

    public void setPictureAddress(String pictureAddress) {
        this.pictureAddress = pictureAddress;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
