/*
 * Plain stand-in for ViseBle's DeviceMirror (library not served; a device layer, not rebuilt): one
 * GATT connection through BluetoothDevice.connectGatt and its bound channels. Under Robolectric
 * the machine is presented through ShadowBluetoothDevice/ShadowBluetoothGatt (services, connection
 * changes, written bytes), and notifications delivered to the GATT callback reach the callback
 * bound on the notify or indicate channel of that characteristic.
 */
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.common.ConnectState;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class DeviceMirror {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothLeDevice device;
    private final DeviceMirrorPool pool;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<PropertyType, BluetoothGattChannel> channels = new EnumMap<>(PropertyType.class);
    private final Map<PropertyType, IBleCallback> callbacks = new EnumMap<>(PropertyType.class);
    private ConnectState state = ConnectState.CONNECT_INIT;
    private IConnectCallback connectCallback;
    private BluetoothGatt gatt;
    private boolean active;
    private byte[] writing;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (gatt != null) {
                gatt.disconnect();
            }
            end(BluetoothGatt.GATT_FAILURE);
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            gatt = g;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                end(status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                g.disconnect();
                end(status);
                return;
            }
            handler.removeCallbacks(timeout);
            state = ConnectState.CONNECT_SUCCESS;
            connectCallback.onConnectSuccess(DeviceMirror.this);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            answer(PropertyType.PROPERTY_WRITE, writing, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            answer(PropertyType.PROPERTY_READ, value, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            for (PropertyType type : new PropertyType[]{PropertyType.PROPERTY_NOTIFY, PropertyType.PROPERTY_INDICATE}) {
                BluetoothGattChannel channel = channels.get(type);
                if (channel != null && characteristic.equals(channel.getCharacteristic())) {
                    callbacks.get(type).onSuccess(value, channel, device);
                }
            }
        }
    };

    public DeviceMirror(BluetoothLeDevice device, DeviceMirrorPool pool) {
        this.device = device;
        this.pool = pool;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return device;
    }

    public BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    public ConnectState getConnectState() {
        return state;
    }

    /** Connects and discovers the services; a connection not ready within timeoutMillis fails. */
    public void connect(Context context, IConnectCallback callback, int timeoutMillis) {
        connectCallback = callback;
        state = ConnectState.CONNECT_PROCESS;
        pool.add(this);
        // A connection not ready in time fails at the first attempt; the library's DeviceMirror
        // retries the connection up to its configured count first, which this stub never does.
        handler.postDelayed(timeout, timeoutMillis);
        gatt = device.getDevice().connectGatt(context, false, gattCallback);
    }

    public void disconnect() {
        active = true;
        if (gatt != null) {
            gatt.disconnect();
        }
        end(BluetoothGatt.GATT_SUCCESS);
    }

    /** Ends the connection once: a failure while connecting, else a disconnection. */
    private void end(int status) {
        if (state != ConnectState.CONNECT_PROCESS && state != ConnectState.CONNECT_SUCCESS) {
            return;
        }
        handler.removeCallbacks(timeout);
        pool.remove(this);
        if (gatt != null) {
            gatt.close();
        }
        if (state == ConnectState.CONNECT_SUCCESS) {
            state = ConnectState.CONNECT_DISCONNECT;
            connectCallback.onDisconnect(active);
        } else {
            state = ConnectState.CONNECT_FAILURE;
            connectCallback.onConnectFailure(new BleException("connect failed, gatt status " + status));
        }
    }

    /** Binds the channel's characteristic for its property type; callback hears its results. */
    public void bindChannel(IBleCallback callback, BluetoothGattChannel channel) {
        channels.put(channel.getPropertyType(), channel);
        callbacks.put(channel.getPropertyType(), callback);
    }

    private BluetoothGattCharacteristic bound(PropertyType type) {
        BluetoothGattChannel channel = channels.get(type);
        BluetoothGattCharacteristic characteristic = channel == null ? null : channel.getCharacteristic();
        if (characteristic == null && callbacks.get(type) != null) {
            callbacks.get(type).onFailure(new BleException(type + " channel has no characteristic"));
        }
        return characteristic;
    }

    private void answer(PropertyType type, byte[] data, int status) {
        IBleCallback callback = callbacks.get(type);
        if (callback == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            callback.onSuccess(data, channels.get(type), device);
        } else {
            callback.onFailure(new BleException(type + " failed, gatt status " + status));
        }
    }

    /**
     * No operate timeout or retry applies here: a write or read the GATT never answers leaves the
     * bound callback silent, whereas the library reports a failure once its operate timeout
     * passes.
     */
    public void writeData(byte[] data) {
        BluetoothGattCharacteristic characteristic = bound(PropertyType.PROPERTY_WRITE);
        if (characteristic == null) {
            return;
        }
        writing = data;
        int status = gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType());
        if (status != BluetoothStatusCodes.SUCCESS) {
            answer(PropertyType.PROPERTY_WRITE, data, status);
        }
    }

    public void readData() {
        BluetoothGattCharacteristic characteristic = bound(PropertyType.PROPERTY_READ);
        if (characteristic != null && !gatt.readCharacteristic(characteristic)) {
            answer(PropertyType.PROPERTY_READ, null, BluetoothGatt.GATT_FAILURE);
        }
    }

    /** Turns on notifications (or indications) of the channel bound for them. */
    public void registerNotify(boolean isIndicate) {
        PropertyType type = isIndicate ? PropertyType.PROPERTY_INDICATE : PropertyType.PROPERTY_NOTIFY;
        BluetoothGattCharacteristic characteristic = bound(type);
        if (characteristic == null) {
            return;
        }
        UUID descriptorUuid = channels.get(type).getDescriptorUUID();
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid == null ? CLIENT_CONFIG : descriptorUuid);
        if (!gatt.setCharacteristicNotification(characteristic, true)
                || descriptor != null && gatt.writeDescriptor(descriptor, isIndicate
                ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) != BluetoothStatusCodes.SUCCESS) {
            callbacks.get(type).onFailure(new BleException(type + " could not be turned on"));
        }
    }
}
