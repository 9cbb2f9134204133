/*
 * Wraps javax.crypto for DESede in ECB mode with PKCS5 padding. Encode and decode share run, which
 * builds a new Cipher from the raw key bytes on each call. getDesKey draws a fresh random key from
 * KeyGenerator.
 */
package com.elvonia.aibar.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES (DESede, ECB, PKCS5 padding) with 24-byte keys, for HttpEncode.
 */
public class My3des {

    private static final String ALGORITHM = "DESede";

    /**
     * A new random 24-byte key.
     */
    public static byte[] getDesKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
        // 168 is the effective key length in bits for three-key DESede; the encoded key is 24
        // bytes because each byte also carries a parity bit.
        generator.init(168);
        return generator.generateKey().getEncoded();
    }

    public static byte[] DesEncode(byte[] data, byte[] key) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] DesDecode(byte[] data, byte[] key) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // ECB encrypts each 8-byte block on its own, so both sides must use the same mode and
        // padding; PKCS5 pads to the next multiple of 8, so 10 bytes in give 16 out.
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
        // A key of a length DESede does not accept makes init throw InvalidKeyException.
        cipher.init(mode, new SecretKeySpec(key, ALGORITHM));
        // Decoding with the wrong key or damaged data usually fails here with BadPaddingException.
        return cipher.doFinal(data);
    }
}
