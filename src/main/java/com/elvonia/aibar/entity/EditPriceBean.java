/*
 * Bundles a user id, a custom price and a commodity id, set together by the only constructor and
 * changeable afterwards through setters.
 */
package com.elvonia.aibar.entity;

public class EditPriceBean {
    private String userId;
    private String customPrice;
    private String commodityId;

    /**
     * With no no-argument constructor, every instance must get all three values up front; nulls
     * and any price text pass through unchecked.
     */
    public EditPriceBean(String userId,String customPrice,String commodityId){
        this.userId = userId;
        this.customPrice = customPrice;
        this.commodityId = commodityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
