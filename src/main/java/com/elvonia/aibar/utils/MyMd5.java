package com.elvonia.aibar.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyMd5 {

    /**
     * The MD5 of the text's UTF-8 bytes, as 32 hex digits.
     */
    public static String getMD5Code(String text) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        return StringTools.byteToHexString(md5.digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
