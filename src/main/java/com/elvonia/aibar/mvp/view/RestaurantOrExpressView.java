package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BusinessStoreDetailBeans;
import com.elvonia.aibar.entity.HotelTypeBeans;

/**
 * A restaurant or express store: its detail, the merchant types and the update.
 */
public interface RestaurantOrExpressView extends IBaseView {
    void showStoreDetail(BusinessStoreDetailBeans bean);

    void getHotelTypeSuccess(HotelTypeBeans beans);

    void getHotelTypeFailed(String retMessage);

    void updateSuccess();

    void showErrorMsg(String msg);
}
