// Working replacement of ViseBle's HexUtils (com.vise.baseble.utils), written for this project.
package com.vise.baseble.utils;

public class HexUtils {

    /** One byte for each pair of hex digits (either case). */
    public static byte[] hexStringToBytes(String hexString) {
        return HexUtil.decodeHex(hexString.toCharArray());
    }
}
