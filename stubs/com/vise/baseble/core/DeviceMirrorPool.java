/* Plain stand-in for ViseBle's DeviceMirrorPool (library not served): the connections ViseBle holds, by device address. */
package com.vise.baseble.core;

import com.vise.baseble.common.ConnectState;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.HashMap;
import java.util.Map;

public class DeviceMirrorPool {

    private final Map<String, DeviceMirror> mirrors = new HashMap<>();

    /** The mirror of a connected device, or null. */
    public DeviceMirror getDeviceMirror(BluetoothLeDevice device) {
        DeviceMirror mirror = find(device);
        return mirror != null && mirror.getConnectState() == ConnectState.CONNECT_SUCCESS ? mirror : null;
    }

    /** The mirror of a device that is connecting or connected, or null. */
    public DeviceMirror find(BluetoothLeDevice device) {
        return device == null ? null : mirrors.get(device.getAddress());
    }

    public void add(DeviceMirror mirror) {
        mirrors.put(mirror.getBluetoothLeDevice().getAddress(), mirror);
    }

    public void remove(DeviceMirror mirror) {
        mirrors.remove(mirror.getBluetoothLeDevice().getAddress(), mirror);
    }
}
