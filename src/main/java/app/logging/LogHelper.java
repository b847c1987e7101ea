package app.logging;

import android.util.Log;

import java.util.Arrays;

/**
 * Small checks and conversions shared by the log dispatcher and its writers.
 */
final class LogHelper {

    private LogHelper() {
    }

    static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** Arrays are written element by element; null is written as "null". */
    static String toLogString(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (obj instanceof Object[]) {
            return Arrays.deepToString((Object[]) obj);
        }
        if (obj.getClass().isArray()) {
            return Arrays.deepToString(new Object[]{obj}).replaceAll("^\\[|\\]$", "");
        }
        return obj.toString();
    }
}
