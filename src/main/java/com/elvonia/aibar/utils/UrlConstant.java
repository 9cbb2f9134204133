package com.elvonia.aibar.utils;

import java.util.UUID;

/**
 * The GATT addresses of the locks BleManager talks to. Board 4 (connectBle) writes and listens on
 * one characteristic, 0000fee1, as DistributionActivity binds it; board 5 (connectBle2) writes on
 * WRITE_UUID2 and listens on READ_UUID2, the write/read pair BleUtil names (WriteUUID, ReadUUID).
 */
public class UrlConstant {

    public static final UUID old_service = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");
    /** The client configuration descriptor that turns notifications on. */
    public static final UUID descriptor_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID2 = UUID.fromString("00008877-0000-1000-8000-00805f9b34fb");
    public static final UUID READ_UUID2 = UUID.fromString("00008888-0000-1000-8000-00805f9b34fb");
}
