/*
 * Read-only record of four Strings: a category, a name, a quantity and a thumbnail. The quantity
 * is text, so summing quantities across entries requires parsing each one.
 */
package com.elvonia.aibar.entity;

public class RWcommodityDetailsBean {
    private String categoryName;
    private String commodityName;
    private String commodityQantity;
    private String thumbNail;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityQantity() {
        return commodityQantity;
    }

    public String getThumbNail() {
        return thumbNail;
    }
}
