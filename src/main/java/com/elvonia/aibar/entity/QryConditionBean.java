/*
 * Read-only result that maps String keys to lists of SelectBean options, with a return code and a
 * message. A lookup for a missing key returns null, and the map itself is null when unset.
 */
package com.elvonia.aibar.entity;

import java.util.List;
import java.util.Map;

public class QryConditionBean {
    private Map<String, List<SelectBean>> qryConditionMap;
    private int retCode;
    private String retMessage;

    public Map<String, List<SelectBean>> getQryConditionMap() {
        return qryConditionMap;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
