/*
 * Pairs two lists in one reply, EquipComInfoBean rows (commodity name, quantity, door number, id)
 * and EquipmentBean records, with a result code and message. Nothing here links a row to a piece
 * of equipment, so any matching between the lists is left to the caller.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class EquipComBean {
    private List<EquipComInfoBean> pmsEquipmentCommodityList;
    private List<EquipmentBean> pmsEquipmentlist;
    private int retCode;
    private String retMessage;

    public List<EquipComInfoBean> getPmsEquipmentCommodityList() {
        return pmsEquipmentCommodityList;
    }

    public List<EquipmentBean> getPmsEquipmentlist() {
        return pmsEquipmentlist;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
