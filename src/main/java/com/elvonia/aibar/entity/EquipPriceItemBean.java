/*
 * Read-only item with buy price, equipModelId, hasPrice, introduce, name and thumbnail, all
 * strings. Even hasPrice and buyPrice are text, so any test or arithmetic on them needs the caller
 * to compare or parse the string.
 */
package com.elvonia.aibar.entity;

public class EquipPriceItemBean {
    private String buyPrice;
    private String equipModelId;
    private String hasPrice;
    private String introduce;
    private String name;
    private String thumbnail;

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getEquipModelId() {
        return equipModelId;
    }

    public String getHasPrice() {
        return hasPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
