/*
 * Plain stand-in for ViseBle's ScanCallback (library not served; a device layer, not rebuilt): one
 * scan through the adapter's BluetoothLeScanner, whose results (under Robolectric, those the test
 * or run adds to ShadowBluetoothLeScanner) reach the IScanCallback. ViseBle.startScan and stopScan
 * call scan and stop.
 */
package com.vise.baseble.callback.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

public class ScanCallback extends android.bluetooth.le.ScanCallback {

    private final IScanCallback scanCallback;
    private final BluetoothLeDeviceStore store = new BluetoothLeDeviceStore();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (scanner != null) {
                scanner.stopScan(ScanCallback.this);
                scanner = null;
                scanCallback.onScanTimeout();
            }
        }
    };

    public ScanCallback(IScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    /** Starts scanning when Bluetooth is on; a timeout above 0 ends the scan with onScanTimeout. */
    public void scan(int timeoutMillis) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanner != null || adapter == null || !adapter.isEnabled()) {
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        if (timeoutMillis > 0) {
            handler.postDelayed(timeout, timeoutMillis);
        }
        scanner.startScan(this);
    }

    /** Ends a running scan with onScanFinish. */
    public void stop() {
        if (scanner != null) {
            handler.removeCallbacks(timeout);
            scanner.stopScan(this);
            scanner = null;
            scanCallback.onScanFinish(store);
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        BluetoothLeDevice device = new BluetoothLeDevice(result.getDevice());
        store.addDevice(device);
        scanCallback.onDeviceFound(device);
    }
}
