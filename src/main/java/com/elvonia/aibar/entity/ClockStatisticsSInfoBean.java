/*
 * Holds one person's display fields, a result code and a message, and a list of VisitRecordBean
 * entries along with a separate totalSize count.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClockStatisticsSInfoBean {
    private String headPortrait;
    /**
     * Held as a string rather than a boolean, so callers compare its text.
     */
    private String isAgreement;
    private String name;
    private int retCode;
    private String retMessage;
    /**
     * Stored apart from the list, and nothing here ties it to getVisitRecoder().size(), so callers
     * must not assume the two match.
     */
    private int totalSize;
    private List<VisitRecordBean> visitRecoder;
    private String visitUser;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIsAgreement() {
        return isAgreement;
    }

    public String getName() {
        return name;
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

    public List<VisitRecordBean> getVisitRecoder() {
        return visitRecoder;
    }

    public String getVisitUser() {
        return visitUser;
    }
}
