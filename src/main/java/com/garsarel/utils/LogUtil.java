/*
 * Both logging overloads accept their arguments and do nothing.
 */
package com.garsarel.utils;

public class LogUtil {
    public static void e(String tag, String msg) {
    }

    public static void e(String msg) {
    }
}
