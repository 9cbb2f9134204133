/*
 * Mutable row model holding image, letters, name, phone, price and a canEdit flag, with getters
 * and setters for these, plus further writable fields addtime, id and commodityId.
 */
package com.elvonia.aibar.entity;

public class SortTeamModel {
    private String headimg;
    /**
     * letters is separate from name, and setting one does not update the other.
     */
    private String letters;
    private String name;
    private String phone;
    /**
     * price is kept as a String, so the caller must parse it before formatting or arithmetic.
     */
    private String price;
    /**
     * canEdit starts false for each new instance until setCanEdit(true) is called.
     */
    private boolean canEdit;
    private String addtime;
    private String id;
    private String commodityId;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
