/* Plain stand-in for FastBle's BleScanCallback (library not served). */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    /** Every device that matched the scan rule, once the scan time is over. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
