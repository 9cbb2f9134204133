/*
 * Delivers a HotelBean list, an int for showlayout, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HotelBean;

import java.util.List;

public interface IHotelListView extends IBaseView{
    void showInfo(List<HotelBean> contentsBean);

    void showlayout(int view);

    void showInfoErro(Object message);
}
