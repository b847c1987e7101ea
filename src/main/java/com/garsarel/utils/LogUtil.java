package com.garsarel.utils;

public class LogUtil {
    /**
     * Both overloads do nothing, so messages sent here are discarded.
     */
    public static void e(String s, String s1) {
    }

    public static void e(String s) {
    }
}
