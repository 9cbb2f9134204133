/*
 * Describes one commodity line with id, name, count, price and further detail fields. Only id,
 * name, count, price and type can be set here; the rest are read-only. Every value, including
 * quantities and prices, is a string.
 */
package com.elvonia.aibar.entity;

public class CommitGoodBean {
    private String commId;
    private String commName;
    /**
     * commNum, selectedNum and receivedTotal are separate strings, and nothing here keeps them
     * consistent with one another.
     */
    private String commNum;
    private String commPrice;
    private String detailId;
    private String detailtype;
    private String introduce;
    private String receivedTotal;
    private String selectedNum;
    private String thumbnail;
    private String type;

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCommNum() {
        return commNum;
    }

    public void setCommNum(String commNum) {
        this.commNum = commNum;
    }

    public String getCommPrice() {
        return commPrice;
    }

    /**
     * The price is stored exactly as given, with no format or range check.
     */
    public void setCommPrice(String commPrice) {
        this.commPrice = commPrice;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDetailtype() {
        return detailtype;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getReceivedTotal() {
        return receivedTotal;
    }

    public String getSelectedNum() {
        return selectedNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setType(String type) {
        this.type = type;
    }
}
