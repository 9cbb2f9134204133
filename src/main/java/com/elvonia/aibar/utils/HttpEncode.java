/*
 * Wraps a payload in a four-field, pipe-separated envelope and unwraps it again. The hex key is
 * split in half around the hex ciphertext, and a MyMd5 digest of those three fields closes the
 * string.
 */
package com.elvonia.aibar.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class HttpEncode {

	/**
	 * 传送
	 * 
	 * @param info
	 * @return
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws UnsupportedEncodingException
	 */
	public String createEncode(String info) throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {

		byte[] pwd = My3des.getDesKey();
		// A null key or a null ciphertext yields an empty string rather than an exception.
		if (pwd == null)
			return "";
		// If the hex key were 8 characters long, pwdfront would be characters 0-3 and pwdend
		// characters 4-7; parseDecode joins them back in that order.
		String pwdstr = StringTools.byteToHexString(pwd);

		String pwdfront = pwdstr.substring(0, pwdstr.length() / 2);
		String pwdend = pwdstr.substring(pwdstr.length() / 2, pwdstr.length());
		byte[] val = My3des.DesEncode(info.getBytes("UTF-8"), pwd);
		if (val == null)
			return "";
		String vals = StringTools.byteToHexString(val);
		StringBuffer value = new StringBuffer();
		value.append(pwdfront).append("|");
		value.append(vals).append("|");
		value.append(pwdend).append("|");
		value.append(MyMd5.getMD5Code(pwdfront + vals + pwdend));
		return value.toString();

	}

	/**
	 * 解析
	 * 
	 * @param info
	 * @return
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws UnsupportedEncodingException
	 */
	public String parseDecode(String info) throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {

		// Anything other than exactly four fields, or a digest mismatch, returns an empty string;
		// split drops trailing empty fields, so an empty last field also fails.
		String[] decorde = info.split("\\|");
		String renstr = "";
		if (decorde.length == 4) {
			String allStr = decorde[0] + decorde[1] + decorde[2];
			// isEqual compares all bytes without stopping at the first difference.
			boolean flag = MessageDigest.isEqual(StringTools.hexStringToBytes(decorde[3]),
					StringTools.hexStringToBytes(MyMd5.getMD5Code(allStr)));
			if (flag) {
				String pwdstr = decorde[0] + decorde[2];
				byte[] pwdb = StringTools.hexStringToBytes(pwdstr);
				// The key is rebuilt by joining the two outer fields, which reverses the split
				// done in createEncode.
				byte[] ret = My3des.DesDecode(StringTools.hexStringToBytes(decorde[1]), pwdb);
				renstr = new String(ret, "UTF-8");
			}

		}
		return renstr;
	}

}
