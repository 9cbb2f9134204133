/* Plain stand-in for ViseBle's BluetoothLeDevice (library not served): a device a scan found; two are equal when their addresses are. */
package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;

public class BluetoothLeDevice {

    private final BluetoothDevice device;

    public BluetoothLeDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public String getName() {
        return device.getName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BluetoothLeDevice && getAddress().equals(((BluetoothLeDevice) o).getAddress());
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }

    @Override
    public String toString() {
        return getName() + " " + getAddress();
    }
}
