package com.cl.log;

/**
 * What the log writes and where: override the parts that differ from the defaults.
 */
public abstract class XLogConfig {
    /** The longest text Log.println takes in one call. */
    public static final int MAX_LEN = 512;
    static final XThreadFormatter THREAD_FORMATTER = new XThreadFormatter();
    static final XStackTraceFormatter STACK_TRACE_FORMATTER = new XStackTraceFormatter();

    public String getGlobalTag() {
        return "XLog";
    }

    public boolean enable() {
        return true;
    }

    public boolean includeThread() {
        return false;
    }

    /** How many stack frames of the caller are added; 0 adds none. */
    public int stackTraceDepth() {
        return 5;
    }

    /** The printers used when XLog.init names none. */
    public XLogPrinter[] printers() {
        return null;
    }

    /** Turns objects into text; by default toString(). */
    public String toText(Object value) {
        return String.valueOf(value);
    }
}
