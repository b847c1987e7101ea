/*
 * Decrypts a file whose header holds, in order, a 16-byte AES key, a 15-byte marker and a 16-byte
 * IV, followed by the ciphertext. decryptFile reads the header from the same stream that then
 * feeds a CipherInputStream, so the three header reads must happen in that order before decryption
 * starts. It returns true only when the marker matches and the whole body has been copied. A
 * marker mismatch or any caught exception gives false, and the finally block closes both streams
 * in every case.
 */
package com.example.commonmodul.utile;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileDecryptor {

    public static boolean decryptFile(String encryptedFilePath, String decryptedFilePath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(encryptedFilePath);
            // The output file is opened, and truncated, before the header is checked, so it
            // exists, possibly empty, even when false is returned.
            fos = new FileOutputStream(decryptedFilePath);
            byte[] appKey = new byte[16];
            byte[] modelNameByte = new byte[15];

            fis.read(appKey);
            fis.read(modelNameByte);
            // Decoded with the platform default charset before it is compared with the literal.
            String modelName = new String(modelNameByte);
            if (modelName.equals("MyFileEncryptor")) {
                SecretKeySpec aesKey = new SecretKeySpec(appKey, "AES");

                // 初始化向量
                byte[] iv = new byte[16];
                fis.read(iv);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

                // CFB runs AES as a stream cipher over the body; the padding is stripped from the
                // final block when the stream ends.
                Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec);

                CipherInputStream cis = new CipherInputStream(fis, cipher);

                byte[] buffer = new byte[1024];
                int len;
                // Copies up to 1024 decrypted bytes per read; -1 means the ciphertext and the
                // final cipher block have been consumed.
                while ((len = cis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }

                cis.close();
                fos.close();
                return true;
            }
            fis.close();
            fos.close();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
        return false;
    }

    /**
     * Swallows close failures, so the finally block can close both streams, including ones already
     * closed above, without changing the boolean result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

}
