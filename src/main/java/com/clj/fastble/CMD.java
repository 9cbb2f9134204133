/*
 * Static helpers that convert between hex strings, binary-digit strings and byte arrays, sum
 * bytes, and build a checksummed frame. BleClient uses bytes2HexString, hexStringToByteArray and
 * getCheckSum for its frames and logs, and keeps the shared key in the static field here.
 * getResult and getEnd append a byte that brings the byte sum of length, command and address to
 * zero modulo 256.
 */
package com.clj.fastble;

public class CMD {

    public static final byte header = (byte) 0xAA;

    /**
     * Hex form of the key, written by BleClient.setKey. Being static, it is shared by every
     * BleClient call; sendOpenCmd requires it to be 32 characters.
     */
    public static String key;



    /**
     * Each group of 4 binary digits becomes one byte from 0 to 15, so "00011010" gives {1, 10}.
     * Returns null when the length isn't a multiple of 4.
     */
    public static byte[] BinaryString2Int(String binaryString) {
        byte[] hex;

        if (binaryString.length() % 4 != 0) {
            return null;
        } else {
            hex = new byte[binaryString.length() / 4];
        }
        for (int i = 0; i < binaryString.length() / 4; i++) {

            hex[i] = (byte) Integer.parseInt(binaryString.substring(i * 4, i * 4 + 4), 2);

        }
        return hex;


    }

    /**
     * Parses the digits as a decimal int and zero-pads them to 8, so "101" becomes "00000101". i
     * counts from the rightmost digit, and an out-of-range i yields '0'.
     */
    public static char getvalueFromBirnayString(String string, int i) {
        String str = String.format("%08d", Integer.valueOf(string));
        char result = '0';
        if (i < str.length() && i >= 0) {
            result = str.charAt(str.length() - 1 - i);
        }

        return result;
    }

    /**
     * Reads bits 7 and 6 as a two-bit value from 0 to 3: "11000000" gives 3. The three methods
     * below do the same for bit pairs 5-4, 3-2 and 1-0.
     */
    public static int getH(String binaryString) {
        String str = "" + getvalueFromBirnayString(binaryString, 7) + getvalueFromBirnayString(binaryString, 6);
        return Integer.valueOf(str, 2);

    }

    public static int getMidH(String binaryString) {
        String str = "" + getvalueFromBirnayString(binaryString, 5) + getvalueFromBirnayString(binaryString, 4);
        return Integer.valueOf(str, 2);

    }

    public static int getMidL(String binaryString) {
        String str = "" + getvalueFromBirnayString(binaryString, 3) + getvalueFromBirnayString(binaryString, 2);
        return Integer.valueOf(str, 2);

    }

    public static int getL(String binaryString) {
        String str = "" + getvalueFromBirnayString(binaryString, 1) + getvalueFromBirnayString(binaryString, 0);
        return Integer.valueOf(str, 2);

    }


    /**
     * Turns each 4 bits into one hex digit, so "00011010" gives "1a". Null, empty, or a length
     * that isn't a multiple of 8 returns null.
     */
    public static String binaryString2hexString(String bString) {
        if (bString == null || bString.equals("") || bString.length() % 8 != 0)
            return null;
        StringBuffer tmp = new StringBuffer();
        int iTmp = 0;
        for (int i = 0; i < bString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                iTmp += Integer.parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();
    }

    // 字符串转换成十六进制字符串
    public static String stringToHexString(String str) {

        String result = "";

        for (int i = 0; i < str.length(); i++) {

            result +=
                    Integer.toHexString(
                            str.charAt(i));
        }

        return result;

    }


    /**
     * Each hex digit becomes 4 bits with leading zeros, so "1a" gives "00011010"; odd-length input
     * returns null.
     */
    public static String hexString2binaryString(String hexString) {
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    /**
     * Two-digit lowercase hex for 0 to 255, so 5 becomes "05".
     */
    private static String getCheckStr(int i) {

        String lengthStr = Integer.toHexString(i);
        if (lengthStr.length() < 2) {
            lengthStr = "0" + lengthStr;
        }
        return lengthStr;

    }

    /**
     * Unsigned byte sum with no truncation: {0xff, 0x02} gives 257, which callers mask themselves.
     */
    public static int getCheckSum(byte[] data) {
        int sum = 0;

        for (int i = 0; i < data.length; i++) {
            int low = data[i] & 0xff;
            sum += low;
        }

        return sum;
    }

    public static int getCheckSum(byte[] data, int start) {
        int sum = 0;

        for (int i = start; i < data.length; i++) {
            int low = data[i] & 0xff;
            sum += low;
        }

        return sum;
    }


    /**
     * Two hex characters per byte. Any exception, such as reading past the end of an odd-length
     * string or a null string, returns null.
     */
    public static byte[] hexStringToByteArray(String s) {

        try {
            byte[] data = null;

            int len = s.length();
            data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {

                data[i / 2] = (byte)
                        ((Character.digit(s.charAt(i), 16) << 4)
                                + Character.digit(s.charAt(i + 1), 16));

            }

            return data;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Big-endian: {0, 0, 1, 2} gives 258, and intToBytes2 is the inverse.
     */
    public static int byteToInt(byte[] data) {
        return (data[0] << 24) + ((data[1] & 0xff) << 16) + ((data[2] & 0xff) << 8) + (data[3] & 0xff);
    }

    public static int byte2ToInt(byte[] data) {
        int i = 0;
        i = (

                (0xff & data[0]) << 8
                        | (0xff & data[1]) << 0);

        return i;
    }


    /**
     * Lowercase, two digits per byte, over the first simpleLength bytes: {0x0a, 0xff} gives
     * "0aff".
     */
    public static String bytes2HexString(byte[] b, int simpleLength) {
        String ret = "";
        for (int i = 0; i < simpleLength; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toLowerCase();
        }
        return ret;
    }

    /**
     * Low byte of the two's-complement negation: 515 (0x203) gives "fd", and 0x03 plus 0xfd has a
     * low byte of zero.
     */
    public static String getEnd(int i) {

        String temp = getCheckStr(~i + 1 & 0xff);


        return temp;
    }

    /**
     * Frame "aa" + length + cmd + address + end, where length counts the address bytes plus 3. For
     * address "0102" and cmd "10", the bytes 05 10 01 02 sum to 24 and end is "e8", so the result
     * is "aa05100102e8". An odd-length address returns "".
     */
    public static String getResult(String address, String cmd) {
        if (address.length() % 2 != 0) {
            return "";
        }
        int length = address.length() / 2 + 3;

        String lengthStr = getCheckStr(length);

        String str = lengthStr + cmd + address;

        int check = getCheckSum(hexStringToByteArray(str));

        String end = getEnd(check);

        str = "aa" + str + end;


        return str;
    }

    public static byte[] intToBytes2(int paramInt) {
        byte[] array = new byte[4];

        for (int i = 0; i < 4; i++) {
            int offset = 24 - i * 8;
            array[i] = (byte) (paramInt >> offset);
        }

        return array;
    }

    /**
     * Appends a space after every two characters: "7e01" becomes "7e 01 ".
     */
    public static String typeStr(String data) {
        return data.replaceAll("(.{2})", "$1 ");

    }

    /**
     * Empty input returns null and an odd length drops the last character. Unlike
     * hexStringToByteArray, an invalid digit throws NumberFormatException.
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        if (hexStr.length() < 1)
            return null;
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hexStr.substring(i * 2 + 1,
                    i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * Computes the same value as getEnd through binary strings, so 515 also gives "fd". The binary
     * digits are parsed as a decimal int, so it works only from 0 to 1023; other values make
     * Integer.valueOf throw.
     */
    public static String negation(int i) {
        byte[] res;


        String temp = String.format("%08d", Integer.valueOf(Integer.toBinaryString(i)));

        System.out.println(Integer.valueOf(temp));
        System.out.println(temp);


        res = temp.getBytes();

        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < res.length; j++) {
            if (res[j] == 48) {
                builder.append("1");
            } else {
                builder.append("0");
            }

        }

        return binaryString2hexString(String.format("%8s", Integer.toBinaryString((Integer.valueOf(builder.toString(), 2) + 1) & 0xff)).replace(' ', '0'));

    }

    /**
     * Prints getEnd(515) and negation(515), which both give "fd", along with the byte sum of a
     * sample array.
     */
    public static void main(String... args) {

        byte[] address = hexStringToByteArray("12020002010202020202000001020C2700");

        System.out.println(Integer.toBinaryString(87));
        System.out.println(getEnd(515));

        System.out.println(getCheckSum(address));
        System.out.println(negation(515));
    }
}
