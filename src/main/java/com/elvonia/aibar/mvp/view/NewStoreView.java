/*
 * Covers loading hotel types and store details, and saving and deleting a store;
 * getHotelTypeFailed and showErrorMsg are the two error callbacks, and both take String messages.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.entity.StoreDetailBean;

/**
 * 新建门店
 */
public interface NewStoreView extends IBaseView {
    void getHotelTypeSuccess(HotelTypeBeans hotelTypeBeans);

    void getHotelTypeFailed(String errorMsg);

    void showStoreDetail(StoreDetailBean data);

    void showErrorMsg(String errorMsg);

    void deleteStoreSuccess();

    void saveStoreSuccess();
}
