/*
 * WorshipHotelBean rows, an error as a plain Object, and an int layout state each arrive through
 * their own callback.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.WorshipHotelBean;

import java.util.List;

/**
 * 酒店 列表
 */

public interface IWorshipHotelListView extends IBaseView {
    void showInfo(List<WorshipHotelBean> worshipHotelBeans);
    void showInfoErro(Object errorMsg);
    void showlayout(int state);
}
