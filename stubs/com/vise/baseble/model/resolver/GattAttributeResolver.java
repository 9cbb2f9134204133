/* Plain stand-in for ViseBle's GattAttributeResolver (library not served): names of a few standard GATT services and characteristics. */
package com.vise.baseble.model.resolver;

import java.util.HashMap;
import java.util.Map;

public class GattAttributeResolver {

    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("00001800-0000-1000-8000-00805f9b34fb", "Generic Access");
        NAMES.put("00001801-0000-1000-8000-00805f9b34fb", "Generic Attribute");
        NAMES.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information");
        NAMES.put("0000180f-0000-1000-8000-00805f9b34fb", "Battery Service");
        NAMES.put("00002a00-0000-1000-8000-00805f9b34fb", "Device Name");
        NAMES.put("00002a19-0000-1000-8000-00805f9b34fb", "Battery Level");
        NAMES.put("00002902-0000-1000-8000-00805f9b34fb", "Client Characteristic Configuration");
    }

    public static String getAttributeName(String uuid, String defaultName) {
        String name = NAMES.get(uuid.toLowerCase());
        return name == null ? defaultName : name;
    }
}
