/*
 * Carries a result code, a message and registerHotelMessage, a list of HotelBean entries that is
 * null if the reply omits it.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class HotelInfoBean {
    private List<HotelBean> registerHotelMessage;
    private int retCode;
    private String retMessage;

    public List<HotelBean> getRegisterHotelMessage() {
        return registerHotelMessage;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
