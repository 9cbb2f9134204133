package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.StoreDetailBean;

public interface BusinessInfoView extends IBaseView {
    void showStoreDetail(StoreDetailBean bean);

    void showErrorMsg(String msg);

    void cooperationSuccess(EmptyBean bean);

    void todoSuccess();
}
