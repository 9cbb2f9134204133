package com.elvonia.aibar.utils;

import java.nio.charset.StandardCharsets;

public class StringTools {

    /**
     * Two upper-case hex digits a byte.
     */
    public static String byteToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The bytes a hex string spells, in either case; null for null or empty text.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * The hex of the text's UTF-8 bytes ("n7" gives "6E37"), for commands written to a device.
     */
    public static String str2HexStr(String str) {
        return byteToHexString(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 1 to 10 digits, letters or Chinese characters.
     */
    public static boolean checkPassword(String str) {
        return str != null && str.matches("[0-9a-zA-Z\\u4e00-\\u9fa5]{1,10}");
    }
}
