/*
 * Carries a result code, a message, a rootName string and organizeList, a flat list of id/name
 * pairs.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class GetOrganizationBean {
    private List<OrganizeListBean> organizeList;
    private int retCode;
    private String retMessage;
    /**
     * rootName is held apart from the list, and the list entries carry no parent links, so the
     * list gives no hierarchy by itself.
     */
    private String rootName;

    public List<OrganizeListBean> getOrganizeList() {
        return organizeList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getRootName() {
        return rootName;
    }

    public static class OrganizeListBean {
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
