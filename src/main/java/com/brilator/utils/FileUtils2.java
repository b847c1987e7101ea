package com.brilator.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Text files of the drawing boards and documents, and file checksums.
 */
public class FileUtils2 {

    /** Writes content as UTF-8 to folderPath/fileName; the written path, or null on failure. */
    public static String writeTextToFile(String content, String folderPath, String fileName) {
        File folder = new File(folderPath);
        if (!folder.exists() && !folder.mkdirs()) return null;
        return overwriteTextFile(content, new File(folder, fileName).getPath());
    }

    /** A new text file in the folder; the written path, or null on failure. */
    public static String writeNewTextFile(String content, String folderPath, String fileName) {
        return writeTextToFile(content, folderPath, fileName);
    }

    /** Replaces the file's text; the path, or null on failure. */
    public static String overwriteTextFile(String content, String filePath) {
        try {
            Files.write(new File(filePath).toPath(), (content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file's text as UTF-8, "" when it cannot be read. */
    public static String readTextFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The MD5 of the file as 32 lower-case hex digits, "" when it cannot be read. */
    public static String getFileMd5(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
