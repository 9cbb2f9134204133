/* Plain stand-in for FastBle's BleDevice (library not served): a device found by a scan, with its advertisement. */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device.getAddress();
    }

    /** The raw advertisement bytes. */
    public byte[] getScanRecord() {
        return scanRecord;
    }

    /** The device's name, as BleClient logs it on connecting. */
    public String d() {
        return device.getName();
    }

    /** The device's address, as BleClient logs it on disconnecting. */
    public String c() {
        return device.getAddress();
    }
}
