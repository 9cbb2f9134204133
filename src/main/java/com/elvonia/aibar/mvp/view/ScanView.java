/*
 * The save and perm steps each report success and error through separate methods, and each of
 * these methods carries a message string.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.StoreManagementListBeans;

/**
 * 扫码: 门店列表, 保存二维码, 二维码授权
 */
public interface ScanView extends IBaseView {
    void showStoreManagementList(StoreManagementListBeans bean);

    void showErrorMsg(String msg);

    void saveCodeSuccess(String msg);

    void saveCodeErr(String msg);

    void permOK(String msg);

    void permErr(String msg);
}
