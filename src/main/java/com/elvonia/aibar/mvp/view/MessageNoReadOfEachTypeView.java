/*
 * requestSuccess and requestError both receive a MessageNoReadOfEachTypeBean, while showInfoErro
 * takes an error object of no fixed type.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MessageNoReadOfEachTypeBean;

public interface MessageNoReadOfEachTypeView extends IBaseView {
    void requestSuccess(MessageNoReadOfEachTypeBean messageNoReadOfEachTypeBean);
    void requestError(MessageNoReadOfEachTypeBean messageNoReadOfEachTypeBean);

    void showInfoErro(Object errorMsg);
}
