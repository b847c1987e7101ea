package com.brilator.utils;

/**
 * Checks of values the screens read.
 */
public class CheckUtils {

    /** True for text with at least one character that is not white space. */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
