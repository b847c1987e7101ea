/*
 * Formats a byte count in the first unit of B, KB, MB or GB below 1024.
 */
package com.brilator.utils;

import java.util.Locale;

/**
 * File sizes for people: "512B", "1.5KB", "2.25MB", "1.00GB".
 */
public class FileSizeFormatter {

    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        double kb = bytes / 1024.0;
        // Locale.US keeps the decimal point a dot: 1536 bytes gives 1.5KB.
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb);
        double mb = kb / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
