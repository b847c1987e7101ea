/*
 * Routes error logging through an isLogEnabled gate that returns false, so logError returns before
 * writing anything.
 */
package com.vellerio.kmlparserlibrary.utils;

import android.util.Log;

public class LogUtils {

    public static void logError(String tag, String message) {
        if (!isLogEnabled()) {
            return;
        }
        // Concatenating with "" passes the text "null" to Log.e instead of a null message.
        Log.e(tag, "" + message);
    }

    public static boolean isLogEnabled() {
        return false;
    }
}
