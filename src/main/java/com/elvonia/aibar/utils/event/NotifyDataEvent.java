package com.elvonia.aibar.utils.event;

import com.vise.baseble.model.BluetoothLeDevice;

/** A notification from a device, posted on the bus by BluetoothDeviceManager. */
public class NotifyDataEvent {

    private final byte[] data;
    private final BluetoothLeDevice bluetoothLeDevice;

    public NotifyDataEvent(byte[] data, BluetoothLeDevice bluetoothLeDevice) {
        this.data = data;
        this.bluetoothLeDevice = bluetoothLeDevice;
    }

    public byte[] getData() {
        return data;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return bluetoothLeDevice;
    }
}
