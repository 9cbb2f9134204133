/*
 * Plain stand-in for ViseBle (library not served; a device layer, not rebuilt): scanning,
 * connecting and the connections it holds, over Android's Bluetooth classes, so that under
 * Robolectric a test or a run presents a machine with the Bluetooth shadows.
 */
package com.vise.baseble;

import android.content.Context;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.common.BleConfig;
import com.vise.baseble.common.ConnectState;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.core.DeviceMirrorPool;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

public class ViseBle {

    private static final BleConfig config = new BleConfig();
    private static final ViseBle instance = new ViseBle();

    private final DeviceMirrorPool deviceMirrorPool = new DeviceMirrorPool();
    private Context context;

    public static BleConfig config() {
        return config;
    }

    public static ViseBle getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public DeviceMirrorPool getDeviceMirrorPool() {
        return deviceMirrorPool;
    }

    public void startScan(ScanCallback scanCallback) {
        scanCallback.scan(config.getScanTimeout());
    }

    public void stopScan(ScanCallback scanCallback) {
        scanCallback.stop();
    }

    /** Does nothing while the device is already connecting or connected. */
    public void connect(BluetoothLeDevice device, IConnectCallback connectCallback) {
        if (device == null || context == null) {
            connectCallback.onConnectFailure(new BleException("no device, or ViseBle not initialised"));
            return;
        }
        if (deviceMirrorPool.find(device) == null) {
            new DeviceMirror(device, deviceMirrorPool).connect(context, connectCallback, config.getConnectTimeout());
        }
    }

    public boolean isConnect(BluetoothLeDevice device) {
        return deviceMirrorPool.getDeviceMirror(device) != null;
    }

    public ConnectState getConnectState(BluetoothLeDevice device) {
        DeviceMirror mirror = deviceMirrorPool.find(device);
        return mirror == null ? ConnectState.CONNECT_INIT : mirror.getConnectState();
    }

    public DeviceMirror getDeviceMirror(BluetoothLeDevice device) {
        return deviceMirrorPool.getDeviceMirror(device);
    }

    public void disconnect(BluetoothLeDevice device) {
        DeviceMirror mirror = deviceMirrorPool.find(device);
        if (mirror != null) {
            mirror.disconnect();
        }
    }
}
