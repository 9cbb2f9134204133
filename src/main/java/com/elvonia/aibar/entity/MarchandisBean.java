package com.elvonia.aibar.entity;

public class MarchandisBean {
    private String buyPrice;
    private String commodityName;
    private String customPrice;
    private String id;
    private String introduce;
    private String maximumPrice;
    private String minimumPrice;
    private String parentBuyPrice;
    private String personCommStockStr;
    private String thumbnail;

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMaximumPrice() {
        return maximumPrice;
    }

    public void setMaximumPrice(String maximumPrice) {
        this.maximumPrice = maximumPrice;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public String getParentBuyPrice() {
        return parentBuyPrice;
    }

    public void setParentBuyPrice(String parentBuyPrice) {
        this.parentBuyPrice = parentBuyPrice;
    }

    public String getPersonCommStockStr() {
        return personCommStockStr;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
