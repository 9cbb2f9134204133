/*
 * Carries two separate String lists, equipNumbers and equipNums, plus a status code, a message and
 * an int totalSize.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class OutEquipListBean {
    private List<String> equipNumbers;
    private List<String> equipNums;
    private int retCode;
    private String retMessage;
    /**
     * Reads 0 if unset and is not derived from the size of either list.
     */
    private int totalSize;

    public List<String> getEquipNumbers() {
        return equipNumbers;
    }

    public List<String> getEquipNums() {
        return equipNums;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
