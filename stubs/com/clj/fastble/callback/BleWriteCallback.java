/* Plain stand-in for FastBle's BleWriteCallback (library not served). */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current and total count the packets of one write; justWrite holds the bytes of this packet. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
