/*
 * Holds one paged answer: a status code and message, a count, a page total and a list of
 * PmsReplacementInfoBean entries. Each getter returns what its setter last stored. The ints start
 * at 0 and the message and list at null. Nothing ties the count to the real size of the list.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ReplenishmentBean {

    private int retCode;
    private String retMessage;
    private int pmsReplacementSize;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setPmsReplacementList(List<PmsReplacementInfoBean> pmsReplacementList) {
        this.pmsReplacementList = pmsReplacementList;
    }

    private int totalPageSize;
    private List<PmsReplacementInfoBean> pmsReplacementList;



    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }



    public int getTotalPageSize() {
        return totalPageSize;
    }

    public int getPmsReplacementSize() {
        return pmsReplacementSize;
    }

    public void setPmsReplacementSize(int pmsReplacementSize) {
        this.pmsReplacementSize = pmsReplacementSize;
    }

    public void setTotalPageSize(int totalPageSize) {
        this.totalPageSize = totalPageSize;
    }


    public List<PmsReplacementInfoBean> getPmsReplacementList() {
        return pmsReplacementList;
    }


}
