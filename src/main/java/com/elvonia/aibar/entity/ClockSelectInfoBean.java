/*
 * Holds three option lists returned with a result code and message. hotelType and purpose share
 * one element type, each item an id with text per the sample, while normalStatusEquipModel uses a
 * separate model type.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ClockSelectInfoBean {

    /**
     * retCode : 1
     * retMessage : Success
     * hotelType : [{"id":"1","text":"中档"}]
     * purpose : [{"id":"1","text":"拜访才维护"}]
     * normalStatusEquipModel : [{"modelName":"3G数据主板","modelText":"MT8321","id":"1"}]
     */

    private int retCode;
    private String retMessage;
    /**
     * hotelType and purpose share an element type, so one list can be passed to the other's setter
     * without conversion. The sample shows id "1" in both, so an id alone does not tell which list
     * an item came from.
     */
    private List<HotelTypeSelectBean> hotelType;
    private List<HotelTypeSelectBean> purpose;
    private List<EquipModelBean> normalStatusEquipModel;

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

    public List<HotelTypeSelectBean> getHotelType() {
        return hotelType;
    }

    public void setHotelType(List<HotelTypeSelectBean> hotelType) {
        this.hotelType = hotelType;
    }

    public List<HotelTypeSelectBean> getPurpose() {
        return purpose;
    }

    public void setPurpose(List<HotelTypeSelectBean> purpose) {
        this.purpose = purpose;
    }

    public List<EquipModelBean> getNormalStatusEquipModel() {
        return normalStatusEquipModel;
    }

    public void setNormalStatusEquipModel(List<EquipModelBean> normalStatusEquipModel) {
        this.normalStatusEquipModel = normalStatusEquipModel;
    }
}
