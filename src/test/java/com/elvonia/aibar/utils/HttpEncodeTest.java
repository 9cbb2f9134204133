package com.elvonia.aibar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class HttpEncodeTest {

    private final HttpEncode encode = new HttpEncode();

    /** The saved password is key half | triple-DES text | key half | MD5, and reads back as typed. */
    @Test
    public void savedPasswordReadsBack() throws Exception {
        String saved = encode.createEncode("Mima密码123");
        String[] parts = saved.split("\\|");
        assertEquals(4, parts.length);
        assertEquals(48, (parts[0] + parts[2]).length());
        assertFalse(saved.contains("Mima"));
        assertEquals("Mima密码123", encode.parseDecode(saved));
    }

    /** A saved value changed anywhere fails its MD5 check and reads as nothing. */
    @Test
    public void alteredSavedPasswordReadsEmpty() throws Exception {
        String[] parts = encode.createEncode("Mima密码123").split("\\|");
        char c = parts[1].charAt(0);
        parts[1] = (c == '0' ? '1' : '0') + parts[1].substring(1);
        assertEquals("", encode.parseDecode(String.join("|", parts)));
    }
}
