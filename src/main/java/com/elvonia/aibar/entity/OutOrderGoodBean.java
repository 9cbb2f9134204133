/*
 * One goods line with id, name, price, count, selected count, picture and type fields, all Strings
 * and readable only through getters. It implements Serializable, so Java serialization can write
 * it, including inside an OutOrderItemBean.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;

public class OutOrderGoodBean implements Serializable {
    private String commId;
    private String commName;
    private String commNum;
    private String commPrice;
    private String id;
    private String introduce;
    /**
     * Kept apart from commNum and held as text; nothing here checks that one stays within the
     * other.
     */
    private String selectedNum;
    private String thumbnail;
    private String type;

    public String getCommId() {
        return commId;
    }

    public String getCommName() {
        return commName;
    }

    public String getCommNum() {
        return commNum;
    }

    public String getCommPrice() {
        return commPrice;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSelectedNum() {
        return selectedNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }
}
