/*
 * Maps levels to the one-letter tags that XLogMo prints in each file line.
 */
package com.cl.log;

import android.util.Log;

/**
 * The log levels, those of android.util.Log.
 */
public final class XLogType {
    public static final int V = Log.VERBOSE;
    public static final int D = Log.DEBUG;
    public static final int I = Log.INFO;
    public static final int W = Log.WARN;
    public static final int E = Log.ERROR;

    private XLogType() {
    }

    static String name(int level) {
        switch (level) {
            case V: return "V";
            case D: return "D";
            case I: return "I";
            case W: return "W";
            case E: return "E";
            // Any other level, such as Log.ASSERT (7), shows as A.
            default: return "A";
        }
    }
}
