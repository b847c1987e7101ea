package com.brilator.utils;

import java.io.File;

/**
 * Empties the app's data folders.
 */
public class FileCleaner {

    /** Deletes everything inside dir, sub-folders included; dir itself stays. */
    public static void clearDirectory(String dir) {
        if (dir == null) return;
        File[] children = new File(dir).listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    /**
     * Makes sure dir exists and drops the empty files that broken downloads leave in it; files
     * with content stay.
     */
    public static void cleanDirectory(String dir) {
        if (dir == null) return;
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
            return;
        }
        File[] children = folder.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isFile() && child.length() == 0) {
                child.delete();
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
