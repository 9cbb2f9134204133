/*
 * Holds one process-wide wrapper around ViseBle; init must run with a context before any connect.
 * Every connect shares connectCallback, which posts its outcome on the BusManager bus. After a
 * connection, bindChannel ties a characteristic to the shared bleCallback, and only notify or
 * indicate data from that callback reaches the bus. Each device operation first looks up the
 * device's DeviceMirror and skips without error when there is none.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.util.Log;

import com.elvonia.aibar.utils.event.ConnectEvent;
import com.elvonia.aibar.utils.event.NotifyDataEvent;
import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.core.BluetoothGattChannel;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.xsnow.event.BusManager;

import java.util.UUID;

/**
 * Talks to a board 4 lock through ViseBle for the screens: each connect result or drop reaches
 * them as a ConnectEvent on the bus, each notification as a NotifyDataEvent. Operations on a
 * device that is not connected do nothing.
 */
public class BluetoothDeviceManager {

    private static final String TAG = "BluetoothDeviceManager";
    private static BluetoothDeviceManager instance;

    /**
     * One instance serves every connect call, so an event does not say which request it answers
     * beyond the DeviceMirror on success.
     */
    private final IConnectCallback connectCallback = new IConnectCallback() {
        @Override
        public void onConnectSuccess(DeviceMirror deviceMirror) {
            // The two flags are (true, false) on success, (false, false) on failure and (false,
            // true) after a disconnect, so listeners must check both to tell the three cases
            // apart.
            BusManager.getBus().post(new ConnectEvent(true, false, deviceMirror));
        }

        @Override
        public void onConnectFailure(BleException exception) {
            Log.d(TAG, "connect failure: " + exception.getDescription());
            BusManager.getBus().post(new ConnectEvent(false, false, null));
        }

        @Override
        public void onDisconnect(boolean isActive) {
            // isActive is not passed on, so a disconnect the app asked for looks the same as one
            // from the device.
            BusManager.getBus().post(new ConnectEvent(false, true, null));
        }
    };

    private final IBleCallback bleCallback = new IBleCallback() {
        @Override
        public void onSuccess(byte[] data, BluetoothGattChannel bluetoothGattChannel, BluetoothLeDevice bluetoothLeDevice) {
            PropertyType type = bluetoothGattChannel.getPropertyType();
            // Read and write successes also arrive here but are not posted; only notify and
            // indicate data reach the bus.
            if (type == PropertyType.PROPERTY_NOTIFY || type == PropertyType.PROPERTY_INDICATE) {
                BusManager.getBus().post(new NotifyDataEvent(data, bluetoothLeDevice));
            }
        }

        @Override
        public void onFailure(BleException exception) {
            // Failures are only logged and no event is posted, so screens are not told.
            Log.d(TAG, "operation failure: " + exception.getDescription());
        }
    };

    /**
     * synchronized stops two threads calling at once from creating two instances.
     */
    public static synchronized BluetoothDeviceManager getInstance() {
        if (instance == null) {
            instance = new BluetoothDeviceManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is passed, so no screen's context goes into the ViseBle
        // singleton.
        ViseBle.getInstance().init(context.getApplicationContext());
    }

    public void connect(BluetoothLeDevice device) {
        ViseBle.getInstance().connect(device, connectCallback);
    }

    public void disconnect(BluetoothLeDevice device) {
        ViseBle.getInstance().disconnect(device);
    }

    public boolean isConnected(BluetoothLeDevice device) {
        return ViseBle.getInstance().isConnect(device);
    }

    /** Binds one characteristic of the device's connection for reading, writing or notifications. */
    public void bindChannel(BluetoothLeDevice device, PropertyType type, UUID serviceUUID, UUID characteristicUUID, UUID descriptorUUID) {
        DeviceMirror mirror = ViseBle.getInstance().getDeviceMirror(device);
        if (mirror != null) {
            mirror.bindChannel(bleCallback, new BluetoothGattChannel.Builder()
                    .setBluetoothGatt(mirror.getBluetoothGatt())
                    .setPropertyType(type)
                    .setServiceUUID(serviceUUID)
                    .setCharacteristicUUID(characteristicUUID)
                    .setDescriptorUUID(descriptorUUID)
                    .builder());
        }
    }

    public void write(BluetoothLeDevice device, byte[] data) {
        DeviceMirror mirror = ViseBle.getInstance().getDeviceMirror(device);
        if (mirror != null) {
            // write returns nothing to the caller, and its success callback is not posted, so
            // completion is not reported.
            mirror.writeData(data);
        }
    }

    public void read(BluetoothLeDevice device) {
        DeviceMirror mirror = ViseBle.getInstance().getDeviceMirror(device);
        if (mirror != null) {
            mirror.readData();
        }
    }

    /**
     * isIndicate chooses indication over notification; either way the data lands in bleCallback
     * and is posted as a NotifyDataEvent.
     */
    public void registerNotify(BluetoothLeDevice device, boolean isIndicate) {
        DeviceMirror mirror = ViseBle.getInstance().getDeviceMirror(device);
        if (mirror != null) {
            mirror.registerNotify(isIndicate);
        }
    }
}
