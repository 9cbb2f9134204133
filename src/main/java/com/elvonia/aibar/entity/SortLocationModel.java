/*
 * Mutable row model with headimg, id, letters, name and phone, each with a getter and a setter,
 * all null until set.
 */
package com.elvonia.aibar.entity;

public class SortLocationModel {
    private String headimg;
    private String id;
    /**
     * letters is set independently of name; nothing here derives one from the other, so whoever
     * builds the row must keep them consistent.
     */
    private String letters;
    private String name;
    private String phone;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
