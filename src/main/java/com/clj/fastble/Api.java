/*
 * Callbacks that BleClient invokes for scan start and end, connection status, raw notifications
 * and parsed device replies.
 */
package com.clj.fastble;

import com.clj.fastble.data.BleDevice;

public interface Api {

    void startScan();

    void scanFinished(BleDevice bleDevice);

    void connectStatus(int code,String msg);

    void receiveData(byte[] dataFromBle);

    void feedBack(boolean isOK,String OrderNo,boolean ledIsOpen,int battery,int version);
}
