/*
 * Same outer shape as ClassificationBeans, but its BccListBean entries carry a sort value instead
 * of an id. The two nested types are distinct classes and are not interchangeable.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClassificationDetailBeans {
    private List<BccListBean> bccList;
    private int retCode;
    private String retMessage;

    public List<BccListBean> getBccList() {
        return bccList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class BccListBean {
        private String describe;
        private String name;
        /**
         * The sort order is held as a string, so sorting it as text puts "10" before "9"; parse it
         * first to get numeric order.
         */
        private String sort;
        private String status;

        public String getDescribe() {
            return describe;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }
    }
}
