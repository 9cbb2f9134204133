/* Plain stand-in for FastBle's BleScanAndConnectCallback (library not served): scan events, then the connection events. */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    /** The first device that matched the scan rule, or null when the scan timed out without one. */
    public abstract void onScanFinished(BleDevice scanResult);
}
