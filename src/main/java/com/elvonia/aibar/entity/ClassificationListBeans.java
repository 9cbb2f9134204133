/*
 * Holds a result code, a message and a flat list of category id/name pairs, all read-only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClassificationListBeans {
    private List<CategoryListBean> categoryList;
    private int retCode;
    private String retMessage;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class CategoryListBean {
        /**
         * The id is kept as a string, so ids should be compared with equals rather than ==.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
