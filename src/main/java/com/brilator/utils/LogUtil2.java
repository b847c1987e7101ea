/*
 * Android logging helpers that tag messages with the calling method, file and line found from a
 * fresh stack trace; isEnabled returns false, so every public method returns, or delegates to one
 * that returns, before logging. The caller-tagged methods write the caller into shared static
 * fields through captureCaller, then buildMessage reads them and appends each message to history.
 */
package com.brilator.utils;

import android.util.Log;

public class LogUtil2 {
    static int lineNumber;
    static String methodName;
    static String fileName;
    /**
     * Collects every built message back to back with no separator and is not cleared anywhere in
     * this class.
     */
    static StringBuffer history = new StringBuffer();

    public static void info(String string) {
        if (!isEnabled()) return;
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        captureCaller(stackTrace);
        Log.i(fileName,buildMessage(string));
    }

    public static void infoTagged(String s, String string) {
        if (!isEnabled()) return;
        // ""+ turns a null message into the text "null".
        Log.i(s, ""+string);
    }

    /**
     * 输出格式：===方法名(文件名:行号)===:消息
     */
    public static void debug(String string) {
        if (!isEnabled()) return;
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        captureCaller(stackTrace);
        Log.d(fileName,buildMessage(string));
    }

    /**
     * Relies on captureCaller having just run, since it reads the static caller fields.
     */
    private static String buildMessage(String string) {
        StringBuffer message = new StringBuffer();
        message.append("===");
        message.append(methodName);
        message.append("(");
        message.append(fileName);
        message.append(":");
        message.append(lineNumber);
        message.append(")===:");
        message.append(string);
        history.append(message);
        return message.toString();
    }

    public static void debugTagged(String tag,String msg) {
        if (!isEnabled()) return;
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        captureCaller(stackTrace);
        Log.d(tag, buildMessage(msg));
    }

    private static void captureCaller(StackTraceElement[] stackTrace) {
        // Index 0 is the logging method that created the Throwable and index 1 is its caller, so
        // this must be called directly from that method with no helper in between.
        fileName = stackTrace[1].getFileName();
        methodName = stackTrace[1].getMethodName();
        lineNumber = stackTrace[1].getLineNumber();
    }

    public static void error(String string){
        if (!isEnabled()) return;
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        captureCaller(stackTrace);
        Log.e(fileName,buildMessage(string));
    }


    public static void errorTagged(String s, String string) {
        if (!isEnabled()) return;
        Log.e(s, ""+string);

    }

    /**
     * Switch for all logging in this class; returning true would enable Log output and the growth
     * of history.
     */
    public static boolean isEnabled(){
        return false;
    }

    public static void error(String tag, String msg) {
        errorTagged(tag, msg);
    }

    public static void e(String tag, String msg) {
        errorTagged(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (!isEnabled()) return;
        Log.d(tag, "" + msg);
    }

    public static void d(String msg) {
        if (!isEnabled()) return;
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        captureCaller(stackTrace);
        Log.d(fileName, buildMessage(msg));
    }
}
