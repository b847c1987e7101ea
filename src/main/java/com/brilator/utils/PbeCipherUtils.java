package com.brilator.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password-based encryption of the stored passwords (PBEWithMD5AndDES and the like), Base64 text,
 * and the app's password strength rule.
 */
public class PbeCipherUtils {
    private static final byte[] SALT = "EfbSalt8".getBytes(StandardCharsets.US_ASCII);
    private static final int ITERATIONS = 100;

    /** 8 to 16 characters with upper and lower case letters, a digit and a special character. */
    public static boolean isStrongPassword(String password) {
        if (password == null || password.length() < 8 || password.length() > 16) return false;
        boolean upper = false, lower = false, digit = false, special = false;
        for (char c : password.toCharArray()) {
            if (Character.isUpperCase(c)) upper = true;
            else if (Character.isLowerCase(c)) lower = true;
            else if (Character.isDigit(c)) digit = true;
            else if (!Character.isWhitespace(c)) special = true;
        }
        return upper && lower && digit && special;
    }

    /** The text encrypted under the password, as Base64; null on failure. */
    public static String encrypt(String plainText, String algorithm, String password) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, algorithm, password)
                    .doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The plain text of encrypt's output; null when it does not decrypt under the password. */
    public static String decrypt(String cipherText, String algorithm, String password) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, algorithm, password)
                    .doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String algorithm, String password) throws Exception {
        SecretKey key = SecretKeyFactory.getInstance(algorithm)
                .generateSecret(new PBEKeySpec(password.toCharArray()));
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, key, new PBEParameterSpec(SALT, ITERATIONS));
        return cipher;
    }
}
