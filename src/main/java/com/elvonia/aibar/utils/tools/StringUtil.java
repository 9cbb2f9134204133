package com.elvonia.aibar.utils.tools;

import java.nio.charset.StandardCharsets;

/**
 * Hex text for the Bluetooth exchanges.
 */
public class StringUtil {

    /**
     * "01ab..." (two lower-case hex digits a byte); null for null.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The text whose UTF-8 bytes the hex string spells ("6e37" gives "n7").
     */
    public static String hexStr2Str(String hexStr) {
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
