/*
 * Read-only record of buy price, create time, introduce text, name and thumbnail, all strings.
 * createTime is never parsed here, so ordering records by it needs the caller to interpret its
 * format.
 */
package com.elvonia.aibar.entity;

public class EquipPriceRecordBean {
    private String buyPrice;
    private String createTime;
    private String introduce;
    private String name;
    private String thumbnail;

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getCreateTime() {
        return createTime;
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
