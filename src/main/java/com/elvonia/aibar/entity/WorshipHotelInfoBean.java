/*
 * Answer holding retCode, retMessage and worshipHotel, a list of WorshipHotelBean entries that
 * getWorshipHotel returns as stored.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class WorshipHotelInfoBean {
    private int retCode;
    private String retMessage;
    private List<WorshipHotelBean> worshipHotel;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<WorshipHotelBean> getWorshipHotel() {
        return worshipHotel;
    }
}
