/*
 * Holds a status code, a message and two separate lists of PmsCommoditySaleOrder, perCommList and
 * perCommList2. The two lists are stored independently: setting one never touches the other, and
 * each stays null until its own setter runs.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class SaleOrderInfo {

    private int retCode;
    private String retMessage;

    /**
     * Returns the second list, which is separate from the result of getPerCommList.
     */
    public List<PmsCommoditySaleOrder> getPerCommList2() {
        return perCommList2;
    }

    public void setPerCommList2(List<PmsCommoditySaleOrder> perCommList2) {
        this.perCommList2 = perCommList2;
    }

    private List<PmsCommoditySaleOrder> perCommList2;

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public int getRetCode() {
        return retCode;
    }

    private List<PmsCommoditySaleOrder> perCommList;

    public List<PmsCommoditySaleOrder> getPerCommList() {
        return perCommList;
    }

    public void setPerCommList(List<PmsCommoditySaleOrder> perCommList) {
        this.perCommList = perCommList;
    }


}
