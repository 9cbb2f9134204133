/*
 * A mutable commodity entry made of id, name, custom price, introduce text, a num count, thumbnail
 * and type, with a setter for every field. GoodOrderInfoBean holds these in a list. The class is
 * Serializable, and each field is a String or an int.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the default UID is derived from the class shape. Adding or
 * changing members stops older serialized copies from loading.
 */
public class GoodsInBean implements Serializable {
    private String commodityId;
    private String commodityName;
    private String customPrice;
    private String introduce;
    /**
     * num is an int that defaults to 0, and setNum accepts any value, including negatives.
     */
    private int num;
    private String thumbnail;
    private String type;
    private String id;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
