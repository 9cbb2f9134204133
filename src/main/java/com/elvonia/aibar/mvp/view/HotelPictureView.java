/*
 * Contract with only an error string and a picture-save success signal.
 */
package com.elvonia.aibar.mvp.view;

public interface HotelPictureView extends IBaseView {
    void showErrorMsg(String msg);
    void saveHotelPictureSuccess();
}
