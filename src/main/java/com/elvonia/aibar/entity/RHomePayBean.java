/*
 * Read-only result with two counts held as Strings, plus a return code and a message. The counts
 * need parsing before numeric use and read null when absent.
 */
package com.elvonia.aibar.entity;

public class RHomePayBean {
    private String replenisherEquipCount;
    private String replenisherRemindCount;
    private int retCode;
    private String retMessage;

    public String getReplenisherEquipCount() {
        return replenisherEquipCount;
    }

    public String getReplenisherRemindCount() {
        return replenisherRemindCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
