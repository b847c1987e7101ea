/*
 * Builds each entry's text once on the caller's thread and hands that one string to a copy of the
 * printer list; init swaps config and printers under the class lock.
 */
package com.cl.log;

import com.cl.log.util.XStackTraceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The in-house log: a line of the given contents, with the thread and the caller's stack when the
 * config asks, handed to every printer. Nothing is written before init.
 */
public final class XLog {
    private static final String XLOG_PACKAGE = XLog.class.getPackage().getName();
    private static XLogConfig config;
    private static final List<XLogPrinter> printers = new ArrayList<>();

    private XLog() {
    }

    public static synchronized void init(XLogConfig logConfig, XLogPrinter... logPrinters) {
        config = logConfig;
        printers.clear();
        // Printers given to init win; an empty or missing array falls back to the config's, and a
        // null there leaves no printers, so entries are built but go nowhere.
        XLogPrinter[] chosen = logPrinters != null && logPrinters.length > 0 ? logPrinters : logConfig.printers();
        if (chosen != null) printers.addAll(Arrays.asList(chosen));
    }

    public static void log(int level, Object... contents) {
        XLogConfig current = config;
        if (current == null) return;
        log(level, current.getGlobalTag(), contents);
    }

    public static void log(int level, String tag, Object... contents) {
        XLogConfig current = config;
        if (current == null || !current.enable()) return;
        StringBuilder sb = new StringBuilder();
        if (current.includeThread()) {
            sb.append(XLogConfig.THREAD_FORMATTER.format(Thread.currentThread())).append("\n");
        }
        if (current.stackTraceDepth() > 0) {
            String stack = XLogConfig.STACK_TRACE_FORMATTER.format(XStackTraceUtil.getCroppedRealStackTrack(
                    new Throwable().getStackTrace(), XLOG_PACKAGE, current.stackTraceDepth()));
            if (stack != null) sb.append(stack).append("\n");
        }
        for (Object content : contents) {
            sb.append(current.toText(content)).append(';');
        }
        // Cuts the trailing ';', so contents ("a", 1) give a;1; with no contents the text is only
        // the thread and stack lines.
        if (contents.length > 0) sb.setLength(sb.length() - 1);
        String text = sb.toString();
        List<XLogPrinter> targets;
        // Copied under the lock init uses, so printing runs unlocked and an init in between cannot
        // change the list mid-loop.
        synchronized (XLog.class) {
            targets = new ArrayList<>(printers);
        }
        for (XLogPrinter printer : targets) {
            printer.print(current, level, tag, text);
        }
    }
}
