/*
 * Static entry points that stamp the calling process and thread ids onto a tag and pass info, warn
 * and error entries to the shared LogWriteManager singleton, but only while LogWrite reports
 * writing enabled. init must receive a non-null parameter object; a null one is only reported to
 * logcat and ignored. Location events skip the pid/tid prefix and are written only when their flag
 * is true.
 */
package com.huawei.location.lite.common.log.logwrite;

import android.os.Process;
import android.util.Log;

public class LogWriteApi {
    public static void init(LogWriteParam logWriteParam) {
        if (logWriteParam != null) {
            LogWriteManager.getInstance().init(logWriteParam);
        } else {
            Log.e("LogWriteApi", "logWriteParam is null stop init LogWriteManager");
        }
    }

    public static void info(String str, String str2, Throwable th) {
        if (LogWrite.isEnabled()) {
            int myPid = Process.myPid();
            int myTid = Process.myTid();
            LogWriteManager.getInstance().write(new LogEntry("I", prependPidTid(str, myPid, myTid), str2, th));
        }
    }

    public static void warn(String str, String str2, Throwable th) {
        if (LogWrite.isEnabled()) {
            int myPid = Process.myPid();
            int myTid = Process.myTid();
            LogWriteManager.getInstance().write(new LogEntry("W", prependPidTid(str, myPid, myTid), str2, th));
        }
    }

    public static void error(String str, String str2, Throwable th) {
        if (LogWrite.isEnabled()) {
            int myPid = Process.myPid();
            int myTid = Process.myTid();
            LogWriteManager.getInstance().write(new LogEntry("E", prependPidTid(str, myPid, myTid), str2, th));
        }
    }

    public static void recordLocationEvent(String str, boolean z) {
        if (LogWrite.isEnabled() && z) {
            LogWriteManager.getInstance().write(new LogEntry(str, "location"));
        }
    }

    /**
     * Example: tag "Net" logged from pid 1234, thread 5678 becomes "(1234|5678)Net".
     */
    private static String prependPidTid(String str, int i, int i2) {
        return "(" + i + "|" + i2 + ")" + str;
    }
}
