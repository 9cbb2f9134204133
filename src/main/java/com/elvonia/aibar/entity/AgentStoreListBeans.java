/*
 * Response listing agent stores as AgentStoreListBean entries alongside retCode and retMessage; an
 * unset list reads as null, not as empty.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class AgentStoreListBeans {
    private List<AgentStoreListBean> agentStoreList;
    private int retCode;
    private String retMessage;

    public List<AgentStoreListBean> getAgentStoreList() {
        return agentStoreList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Each store is only an id and a display name, both strings.
     */
    public static class AgentStoreListBean {
        private String id;
        private String storeName;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
