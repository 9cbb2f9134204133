/*
 * Checks CMD's frame builder and hex helpers against fixed values worked out by hand.
 */
package com.clj.fastble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CMDTest {

    /** A command frame is aa, length, command, address, and a byte that makes the sum end in 00. */
    @Test
    public void frameCarriesLengthAndChecksum() {
        String frame = CMD.getResult("0102", "10");
        // Summing from the length byte on, 05+10+01+02+e8 is 0x100, so the low byte is 00.
        assertEquals("aa05100102e8", frame);
        assertEquals(0, CMD.getCheckSum(CMD.hexStringToByteArray(frame), 1) & 0xff);
        assertEquals("", CMD.getResult("012", "10"));
    }

    @Test
    public void hexConversionsRoundTrip() {
        byte[] bytes = CMD.hexStringToByteArray("aa05ff");
        assertArrayEquals(new byte[]{(byte) 0xaa, 0x05, (byte) 0xff}, bytes);
        assertEquals("aa05ff", CMD.bytes2HexString(bytes, bytes.length));
        assertArrayEquals(bytes, CMD.parseHexStr2Byte("AA05FF"));
        // Big-endian: 0x12 then 0x34 gives 0x1234.
        assertEquals(0x1234, CMD.byte2ToInt(new byte[]{0x12, 0x34}));
    }
}
