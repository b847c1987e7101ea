/*
 * Decrypts AES/CBC/PKCS5Padding files by streaming them through a CipherInputStream into an output
 * file, and reports the outcome as a boolean instead of throwing. decryptFileWithKey takes its key
 * string from the caller. decryptFile uses the static key and iv, and before decrypting it checks
 * the source file, calls FileCleaner.cleanDirectory on AppConfig.naipJsonNoMediaDir and creates
 * the output's parent directories.
 */
package com.brilator.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * Read by decryptFile as UTF-8 bytes. AES accepts only 16-, 24- or 32-byte keys, so
     * Cipher.init throws for any other encoded length.
     */
    private static String key = "AES_KEY_16_BYTES";
    // One secret: decryptFileWithKey uses its key as the IV too.
    private static String iv = key;

    public static boolean decryptFileWithKey(String encryptedFilePath, String decryptedFilePath, String key) {
        try (FileInputStream fis = new FileInputStream(encryptedFilePath);
             FileOutputStream fos = new FileOutputStream(decryptedFilePath)) {

            // Both specs take the same bytes in the platform default charset. CBC needs a 16-byte
            // IV, so any key string whose bytes are not exactly 16 long makes init fail and the
            // method return false.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key.getBytes());

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            // Decrypts while it is read. Padding is checked and stripped only when the stream
            // reaches the end of the input.
            CipherInputStream cis = new CipherInputStream(fis, cipher);

            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = cis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }

            // Closing cis also closes fis. The try-with-resources then closes fis and fos again,
            // and a second close on these streams has no effect.
            cis.close();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            com.blankj.utilcode.util.LogUtils.e("mira", e.getMessage());
            return false;
        }
    }


    /**
     * 解密文件
     */
    public static boolean decryptFile(String encryptedFilePath, String decryptedFilePath) {
        try {
            // 检测源文件状态
            File sourceFile = new File(encryptedFilePath);
            // A missing or empty source returns false before any directory is cleaned or output
            // file is created.
            if (!sourceFile.exists() || sourceFile.length() == 0) {
                Log.e("dana AesUtil", "解密源文件不存在或长度为0: " + encryptedFilePath);
                return false;
            }

            // Runs before any output is written. An unchecked exception thrown here is not in the
            // catch list and reaches the caller.
            FileCleaner.cleanDirectory(AppConfig.naipJsonNoMediaDir);


            File decryptedFile = new File(decryptedFilePath);
            File parentDir = decryptedFile.getParentFile();
            // The result of mkdirs is not checked. If it fails, opening the FileOutputStream
            // throws an IOException and the method returns false.
            if (parentDir != null && !parentDir.exists()) {
                // 创建目录，包括所有父目录
                parentDir.mkdirs();
            }

            // 获取密钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            // 获取向量
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            // Resources close in reverse order: cis, then fos, then fis.
            try (FileInputStream fis = new FileInputStream(encryptedFilePath);
                 FileOutputStream fos = new FileOutputStream(decryptedFilePath);
                 CipherInputStream cis = new CipherInputStream(fis, cipher)) {

                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = cis.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
                fos.flush();
            }

            return true;
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
                 | InvalidAlgorithmParameterException | IOException e) {
            e.printStackTrace();
            // Removes the partly written output so that a failed run leaves no decrypted file
            // behind.
            new File(decryptedFilePath).delete();
            return false;
        }
    }
}
