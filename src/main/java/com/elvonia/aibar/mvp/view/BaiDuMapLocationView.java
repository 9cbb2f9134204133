/*
 * Location screen contract: requestSuccess and requestError both carry a BaiDuLocationBean, while
 * showInfoErro takes a message object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BaiDuLocationBean;

public interface BaiDuMapLocationView extends IBaseView {

    void requestSuccess(BaiDuLocationBean bean);
    void showInfoErro(Object msg);
    void requestError(BaiDuLocationBean bean);
}
