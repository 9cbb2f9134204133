/* Plain stand-in for ViseBle's IConnectCallback (library not served). */
package com.vise.baseble.callback;

import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;

public interface IConnectCallback {

    void onConnectSuccess(DeviceMirror deviceMirror);

    void onConnectFailure(BleException exception);

    /** isActive: the app asked for the disconnection. */
    void onDisconnect(boolean isActive);
}
