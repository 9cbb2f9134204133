/*
 * Device activation contract that delivers a DeviceActivationBean on success and on failure, plus
 * an error message object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.DeviceActivationBean;

public interface DeviceActivationView extends IBaseView {
    void showDeviceActivation(DeviceActivationBean bean);

    void showInfoErro(Object msg);

    void erroDeviceActivation(DeviceActivationBean bean);
}
