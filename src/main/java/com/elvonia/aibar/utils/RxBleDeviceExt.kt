package com.elvonia.aibar.utils

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

/** True while RxAndroidBle holds a connection to the device. */
fun RxBleDevice.isConnected(): Boolean =
    connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
