/*
 * Plain stand-in for FastBle's BleManager (library not served; a device layer, not rebuilt): the
 * members BleClient calls, over Android's own Bluetooth classes. Scans go through the adapter's
 * BluetoothLeScanner and connections through BluetoothDevice.connectGatt, so under Robolectric a
 * test or a run presents a machine with the Bluetooth shadows (scan results, GATT services,
 * connection changes), sees the bytes written (ShadowBluetoothGatt.getLatestWrittenBytes) and
 * delivers notifications through the GATT callback. Callbacks run on the thread that delivers
 * the GATT event.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager instance = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private long connectOverTime = 10000;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private Runnable scanEnd;

    /** One GATT connection and what listens on it. */
    private static class Link {
        BleDevice device;
        BleGattCallback callback;
        BluetoothGatt gatt;
        Runnable timeout;
        boolean connected;
        boolean active;
        byte[] writing;
        BleWriteCallback writeCallback;
        final Map<UUID, Object> listeners = new HashMap<>();
    }

    private interface Found {
        void onFound(BleDevice device);

        void onEnd();
    }

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * The flag is ignored and nothing is logged, whereas FastBle turns its own logging on or off
     * with it.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void scan(final BleScanCallback callback) {
        BluetoothLeScanner leScanner = leScanner();
        callback.onScanStarted(leScanner != null);
        final List<BleDevice> found = new ArrayList<>();
        startScan(leScanner, new Found() {
            @Override
            public void onFound(BleDevice device) {
                for (BleDevice d : found) {
                    if (d.getMac().equals(device.getMac())) {
                        return;
                    }
                }
                found.add(device);
                callback.onScanning(device);
            }

            @Override
            public void onEnd() {
                callback.onScanFinished(found);
            }
        });
    }

    public void scanAndConnect(final BleScanAndConnectCallback callback) {
        BluetoothLeScanner leScanner = leScanner();
        callback.onScanStarted(leScanner != null);
        startScan(leScanner, new Found() {
            @Override
            public void onFound(BleDevice device) {
                cancelScan();
                callback.onScanning(device);
                callback.onScanFinished(device);
                connect(device, callback);
            }

            @Override
            public void onEnd() {
                callback.onScanFinished(null);
            }
        });
    }

    /** Stops a running scan; its callback hears no more. */
    public void cancelScan() {
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            handler.removeCallbacks(scanEnd);
            scanner = null;
        }
    }

    private BluetoothLeScanner leScanner() {
        return isBlueEnable() ? BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner() : null;
    }

    private void startScan(BluetoothLeScanner leScanner, final Found found) {
        cancelScan();
        if (leScanner == null) {
            return;
        }
        scanner = leScanner;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Only the rule's MAC filters results here. FastBle's scan rule can also filter by
                // device names and service UUIDs, and this stub looks at neither.
                String mac = scanRule.getDeviceMac();
                if (mac == null || mac.equalsIgnoreCase(result.getDevice().getAddress())) {
                    found.onFound(new BleDevice(result.getDevice(),
                            result.getScanRecord() == null ? null : result.getScanRecord().getBytes()));
                }
            }
        };
        scanEnd = new Runnable() {
            @Override
            public void run() {
                cancelScan();
                found.onEnd();
            }
        };
        handler.postDelayed(scanEnd, scanRule.getScanTimeOut());
        leScanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
    }

    public void connect(final BleDevice device, BleGattCallback callback) {
        Link old = links.get(device.getMac());
        if (old != null) {
            // One connection per device: a second connect hands the open one to the new callback.
            old.callback = callback;
            if (old.connected) {
                callback.onConnectSuccess(device, old.gatt, BluetoothGatt.GATT_SUCCESS);
            }
            return;
        }
        final Link link = new Link();
        link.device = device;
        link.callback = callback;
        links.put(device.getMac(), link);
        link.timeout = new Runnable() {
            @Override
            public void run() {
                if (link.gatt != null) {
                    link.gatt.disconnect();
                }
                drop(link, link.gatt, BluetoothGatt.GATT_FAILURE);
            }
        };
        handler.postDelayed(link.timeout, connectOverTime);
        callback.onStartConnect();
        link.gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                link.gatt = gatt;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    drop(link, gatt, status);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    gatt.disconnect();
                    drop(link, gatt, status);
                    return;
                }
                handler.removeCallbacks(link.timeout);
                link.connected = true;
                link.callback.onConnectSuccess(device, gatt, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
                Object listener = link.listeners.get(characteristic.getUuid());
                if (listener instanceof BleNotifyCallback) {
                    ((BleNotifyCallback) listener).onCharacteristicChanged(value);
                } else if (listener instanceof BleIndicateCallback) {
                    ((BleIndicateCallback) listener).onCharacteristicChanged(value);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                BleWriteCallback writeCallback = link.writeCallback;
                link.writeCallback = null;
                if (writeCallback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The whole array goes out in one write and is reported as packet 1 of 1. By
                    // default FastBle splits data into 20-byte packets and reports each one with
                    // its index and the total.
                    writeCallback.onWriteSuccess(1, 1, link.writing);
                } else {
                    writeCallback.onWriteFailure(new BleException("write failed, gatt status " + status));
                }
            }
        });
    }

    /** Ends a link once: a link that never got its services fails, a connected one disconnects. */
    private void drop(Link link, BluetoothGatt gatt, int status) {
        if (links.get(link.device.getMac()) != link) {
            return;
        }
        links.remove(link.device.getMac());
        handler.removeCallbacks(link.timeout);
        if (gatt != null) {
            gatt.close();
        }
        if (link.connected) {
            link.callback.onDisConnected(link.active, link.device, gatt, status);
        } else {
            link.callback.onConnectFail(link.device, new BleException("connect failed, gatt status " + status));
        }
    }

    private BluetoothGattCharacteristic characteristic(Link link, String serviceUuid, String characteristicUuid) {
        if (link == null || !link.connected) {
            return null;
        }
        BluetoothGattService service = link.gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    /** Turns on notifications (or indications) of a characteristic and writes its client configuration. */
    private boolean listen(BleDevice device, String serviceUuid, String characteristicUuid, Object listener, byte[] config) {
        Link link = device == null ? null : links.get(device.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(link, serviceUuid, characteristicUuid);
        if (characteristic == null || !link.gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        link.listeners.put(characteristic.getUuid(), listener);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        return descriptor == null || link.gatt.writeDescriptor(descriptor, config) == BluetoothStatusCodes.SUCCESS;
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        if (listen(device, serviceUuid, characteristicUuid, callback, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            // Success is reported as soon as the descriptor write has started, while FastBle calls
            // onNotifySuccess only once the descriptor write result comes back from the device.
            callback.onNotifySuccess();
        } else {
            callback.onNotifyFailure(new BleException("this characteristic does not support notify"));
        }
    }

    public void indicate(BleDevice device, String serviceUuid, String characteristicUuid, BleIndicateCallback callback) {
        if (listen(device, serviceUuid, characteristicUuid, callback, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
            callback.onIndicateSuccess();
        } else {
            callback.onIndicateFailure(new BleException("this characteristic does not support indicate"));
        }
    }

    /** Writes data as one packet; the callback hears the result of the GATT write. */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(link, serviceUuid, characteristicUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException("this characteristic not found"));
            return;
        }
        link.writing = data;
        link.writeCallback = callback;
        int status = link.gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType());
        if (status != BluetoothStatusCodes.SUCCESS && link.writeCallback == callback) {
            link.writeCallback = null;
            callback.onWriteFailure(new BleException("write not started, status " + status));
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public boolean isConnected(String mac) {
        Link link = links.get(mac);
        return link != null && link.connected;
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link != null) {
            link.active = true;
            link.gatt.disconnect();
            // The callback hears onDisConnected at once, inside this call, or onConnectFail if
            // services were never found. In FastBle, onDisConnected comes later, from the GATT
            // disconnection event.
            drop(link, link.gatt, BluetoothGatt.GATT_SUCCESS);
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }
}
