/*
 * Holds a category name and an id as read-only strings with no setters.
 */
package com.elvonia.aibar.entity;

public class GoodCategoryItemBean {
    private String categoryName;
    private String id;

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }
}
