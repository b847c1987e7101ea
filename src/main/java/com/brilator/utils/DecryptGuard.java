package com.brilator.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data folders usable: the data files the server hands out come AES-encrypted
 * (AesUtil); ensureDecrypted turns those in a folder into plain files in place.
 */
public class DecryptGuard {
    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    /** Makes sure the folder exists; its files stay as they are. */
    public static boolean check(String dir) {
        if (dir == null) return false;
        File folder = new File(dir);
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * Decrypts each encrypted file directly in dir, replacing it with its plain text. A file is
     * taken as encrypted when it is a whole number of AES blocks and starts neither as JSON nor
     * as an SQLite database; one that does not decrypt stays as it was.
     */
    public static int ensureDecrypted(String dir) {
        if (!check(dir)) return 0;
        int decrypted = 0;
        for (File file : listFiles(dir, false)) {
            if (!looksEncrypted(file)) continue;
            File plain = new File(file.getPath() + ".dec");
            if (AesUtil.decryptFile(file.getPath(), plain.getPath())) {
                if (file.delete() && plain.renameTo(file)) {
                    decrypted++;
                }
            } else {
                plain.delete();
            }
        }
        return decrypted;
    }

    public static void clearDirectory(String dir) {
        FileCleaner.clearDirectory(dir);
    }

    /** The files in dir (and, with recursive, in its sub-folders); none for a missing folder. */
    public static List<File> listFiles(String dir, boolean recursive) {
        List<File> files = new ArrayList<>();
        if (dir != null) collect(new File(dir), recursive, files);
        return files;
    }

    private static void collect(File folder, boolean recursive, List<File> out) {
        File[] children = folder.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isFile()) {
                out.add(child);
            } else if (recursive && child.isDirectory()) {
                collect(child, true, out);
            }
        }
    }

    private static boolean looksEncrypted(File file) {
        long length = file.length();
        if (length == 0 || length % 16 != 0) return false;
        byte[] head = new byte[SQLITE_HEADER.length];
        int read;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(head);
        } catch (IOException e) {
            return false;
        }
        if (read == head.length && java.util.Arrays.equals(head, SQLITE_HEADER)) return false;
        for (int i = 0; i < read; i++) {
            char c = (char) (head[i] & 0xff);
            if (Character.isWhitespace(c) || c == '\uFEFF' || head[i] == (byte) 0xEF
                    || head[i] == (byte) 0xBB || head[i] == (byte) 0xBF) continue;
            return c != '{' && c != '[';
        }
        return true;
    }
}
