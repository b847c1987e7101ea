package com.wx.android.common.util;

import android.util.Log;

/**
 * Stands in for com.wx.android.common.util.LogUtils (library not served by any registry): a
 * debug log line.
 */
public class LogUtils {

    public static void log(String message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}
