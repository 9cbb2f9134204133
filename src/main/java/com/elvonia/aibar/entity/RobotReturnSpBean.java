/*
 * Answer carrying retCode, retMessage and perList, a list of PerListBean entries that each pair a
 * robotNumber with its modelText. Every field is read-only, and getPerList returns the stored list
 * itself, which is null when it was never set.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RobotReturnSpBean {
    private List<PerListBean> perList;
    private int retCode;
    private String retMessage;

    public List<PerListBean> getPerList() {
        return perList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class PerListBean {
        private String robotNumber;
        private String modelText;

        public String getRobotNumber() {
            return robotNumber;
        }

        public String getModelText() {
            return modelText;
        }
    }
}
