/* Plain stand-in for ViseBle's BluetoothLeDeviceStore (library not served): the devices one scan found, once each. */
package com.vise.baseble.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class BluetoothLeDeviceStore {

    private final Map<String, BluetoothLeDevice> devices = new LinkedHashMap<>();

    public void addDevice(BluetoothLeDevice device) {
        devices.put(device.getAddress(), device);
    }

    @Override
    public String toString() {
        return devices.values().toString();
    }
}
