/*
 * Contract that receives HotelRestaurantInfoBeans for display or an error message string.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;

public interface HotelRestaurantView  extends IBaseView {
    void showHotelRestaurantInfo(HotelRestaurantInfoBeans bean);
    void showErrorMsg(String msg);
}
