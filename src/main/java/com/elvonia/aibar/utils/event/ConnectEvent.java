package com.elvonia.aibar.utils.event;

import com.vise.baseble.core.DeviceMirror;

/** A connect result or a drop that BluetoothDeviceManager posts on the bus. */
public class ConnectEvent {

    private final boolean success;
    private final boolean disconnected;
    private final DeviceMirror deviceMirror;

    public ConnectEvent(boolean success, boolean disconnected, DeviceMirror deviceMirror) {
        this.success = success;
        this.disconnected = disconnected;
        this.deviceMirror = deviceMirror;
    }

    public boolean isSuccess() {
        return success;
    }

    /** True when a connection that stood was lost; false when connecting failed. */
    public boolean isDisconnected() {
        return disconnected;
    }

    /** The connection, on success. */
    public DeviceMirror getDeviceMirror() {
        return deviceMirror;
    }
}
