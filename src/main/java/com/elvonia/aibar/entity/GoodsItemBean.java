package com.elvonia.aibar.entity;

public class GoodsItemBean {
    private String buyPrice;
    private String commodityName;
    private String customPrice;
    private String id;
    private String introduce;
    private String isPrice;
    private String maximumPrice;
    private String merchantIsPrice;
    private String minimumPrice;
    private String parentBuyPrice;
    private String thumbnail;
    private String unPriceCount;

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIsPrice() {
        return isPrice;
    }

    public String getMaximumPrice() {
        return maximumPrice;
    }

    public String getMerchantIsPrice() {
        return merchantIsPrice;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public String getParentBuyPrice() {
        return parentBuyPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUnPriceCount() {
        return unPriceCount;
    }
}
