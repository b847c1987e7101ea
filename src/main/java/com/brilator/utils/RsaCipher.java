/*
 * Applies RSA with PKCS#1 v1.5 padding using a public key supplied as X.509-encoded bytes,
 * returning null on any failure.
 */
package com.brilator.utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {

    /**
     * Recovers data that was encrypted with the matching private key; any error, such as a wrong
     * key or corrupt input, is swallowed silently and yields null.
     */
    public static byte[] decryptWithPublicKey(byte[] pubKey, byte[] data) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey keyPublic = keyFactory.generatePublic(new X509EncodedKeySpec(pubKey));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPublic);
            return cipher.doFinal(data);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * doFinal processes a single block, so data may be at most the modulus size minus 11 bytes,
     * which is 245 for a 2048-bit key; longer input fails and returns null after the stack trace
     * is printed.
     */
    public static byte[] encryptWithPublicKey(byte[] pubKey, byte[] data) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey keyPublic = keyFactory.generatePublic(new X509EncodedKeySpec(pubKey));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyPublic);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
