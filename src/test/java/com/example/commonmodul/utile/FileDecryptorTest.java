/*
 * Checks FileDecryptor.decryptFile against files that the local encrypt helper builds in the
 * documented layout. A file with the right mark decrypts back to the same bytes and returns true.
 * A file that differs only in its mark returns false, and so does a path with no file.
 */
package com.example.commonmodul.utile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The public documents' format: a 16-byte key, the 15-byte mark "MyFileEncryptor", a 16-byte IV,
 * then the AES/CFB body. Only a file with the mark is decrypted.
 */
public class FileDecryptorTest {
    /**
     * Each test gets a new directory that is removed afterwards, so the encrypted and decrypted
     * files never carry over between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The mark is a parameter so that the same key, IV and body can be written under a wrong mark
     * as well.
     */
    private static byte[] encrypt(byte[] key, byte[] iv, byte[] plain, String mark) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writing key, mark and IV in this order puts the mark at offset 16, the IV at 31 and the
        // cipher body at 47.
        out.write(key);
        out.write(mark.getBytes(StandardCharsets.US_ASCII));
        out.write(iv);
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }

    @Test
    public void markedFileDecryptsAndUnmarkedFileIsRefused() throws Exception {
        // Both values are 16 ASCII bytes, which are the key size of AES-128 and the block size an
        // AES IV needs.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = "%PDF-1.4 chart of ZBAA".getBytes(StandardCharsets.UTF_8);

        File enc = folder.newFile("encrypt_chart.pdf");
        Files.write(enc.toPath(), encrypt(key, iv, plain, "MyFileEncryptor"));
        File out = new File(folder.getRoot(), "chart.pdf");
        assertTrue(FileDecryptor.decryptFile(enc.getPath(), out.getPath()));
        assertArrayEquals(plain, Files.readAllBytes(out.toPath()));

        File other = folder.newFile("encrypt_other.pdf");
        // This mark is also 15 bytes, so the IV and body sit at the same offsets and the mark
        // alone decides the false.
        Files.write(other.toPath(), encrypt(key, iv, plain, "OtherEncryptor!"));
        assertFalse(FileDecryptor.decryptFile(other.getPath(), new File(folder.getRoot(), "other.pdf").getPath()));

        // This file is never created, so decryptFile has to return false for it rather than throw.
        File missing = new File(folder.getRoot(), "missing.enc");
        assertFalse(FileDecryptor.decryptFile(missing.getPath(), new File(folder.getRoot(), "m.pdf").getPath()));
    }
}
