package com.wx.android.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Stands in for com.wx.android.common.util.FileUtils (library not served by any registry): the
 * file checks, reads and writes the document screens call.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** The file's text, or null when it cannot be read. */
    public static StringBuilder readFile(String path, String charsetName) {
        try {
            return new StringBuilder(new String(Files.readAllBytes(new File(path).toPath()), Charset.forName(charsetName)));
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the text as UTF-8, creating the folders; false on failure. */
    public static boolean writeFile(String path, String content) {
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            Files.write(file.toPath(), (content == null ? "" : content).getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
