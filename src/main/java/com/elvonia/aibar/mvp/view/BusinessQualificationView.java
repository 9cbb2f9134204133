/*
 * Qualification screen contract: loads hotel/restaurant info, reports errors, and has separate
 * success signals for saving and for updating the qualification.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;

public interface BusinessQualificationView extends IBaseView {
    void showHotelRestaurantInfo(HotelRestaurantInfoBeans bean);

    void showErrorMsg(String msg);

    void saveBusinessQualificationSuccess();

    void updateBusinessQualificationSuccess();
}
