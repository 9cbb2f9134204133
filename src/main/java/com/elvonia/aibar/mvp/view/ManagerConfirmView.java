/*
 * showDeviceActivation and erroDeviceActivation both carry a DeviceActivationBean, while
 * showInfoErro takes an untyped error instead.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DeviceActivationBean;

//申请成为合伙人
public interface ManagerConfirmView extends IBaseView {
    void showDeviceActivation(DeviceActivationBean deviceActivationBean);
    void erroDeviceActivation(DeviceActivationBean deviceActivationBean);

    void showInfoErro(Object errorMsg);
}
