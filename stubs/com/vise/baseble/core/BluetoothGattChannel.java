/* Plain stand-in for ViseBle's BluetoothGattChannel (library not served): one characteristic of a connection, bound for reading, writing or notifications. */
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.vise.baseble.common.PropertyType;

import java.util.UUID;

public class BluetoothGattChannel {

    private BluetoothGatt bluetoothGatt;
    private PropertyType propertyType;
    private UUID serviceUUID;
    private UUID characteristicUUID;
    private UUID descriptorUUID;

    public PropertyType getPropertyType() {
        return propertyType;
    }

    /** Null when the connection holds no such characteristic. */
    public BluetoothGattCharacteristic getCharacteristic() {
        BluetoothGattService service = bluetoothGatt == null ? null : bluetoothGatt.getService(serviceUUID);
        return service == null ? null : service.getCharacteristic(characteristicUUID);
    }

    /** Null when the client configuration descriptor is meant. */
    public UUID getDescriptorUUID() {
        return descriptorUUID;
    }

    public static class Builder {

        private final BluetoothGattChannel channel = new BluetoothGattChannel();

        public Builder setBluetoothGatt(BluetoothGatt bluetoothGatt) {
            channel.bluetoothGatt = bluetoothGatt;
            return this;
        }

        public Builder setPropertyType(PropertyType propertyType) {
            channel.propertyType = propertyType;
            return this;
        }

        public Builder setServiceUUID(UUID serviceUUID) {
            channel.serviceUUID = serviceUUID;
            return this;
        }

        public Builder setCharacteristicUUID(UUID characteristicUUID) {
            channel.characteristicUUID = characteristicUUID;
            return this;
        }

        public Builder setDescriptorUUID(UUID descriptorUUID) {
            channel.descriptorUUID = descriptorUUID;
            return this;
        }

        /**
         * Returns the one channel this builder holds, so setter calls made afterwards change a
         * channel already handed out; the library's builder makes a new channel each time it is
         * called.
         */
        public BluetoothGattChannel builder() {
            return channel;
        }
    }
}
