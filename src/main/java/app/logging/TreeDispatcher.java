/*
 * Keeps a list of planted log trees and sends each message to every tree that reports it loggable.
 * debug turns the object into text and passes it to logFormatted. That method takes any tag stored
 * for the current thread, formats the arguments and hands off to dispatch. dispatch appends a
 * throwable's stack trace and replaces empty text.
 */
package app.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables sending log messages to a {@link LogTree} instance.
 */
class TreeDispatcher implements LogDispatcher {
    private final ThreadLocal<String> explicitTag = new ThreadLocal<>();
    private final List<LogTree> trees = new ArrayList<>();

    private String formatMessage(String message, Object... args) {
        // With no arguments the message is returned untouched, as it is from debug, so a stray %
        // in the text never reaches String.format.
        if (args != null && args.length > 0)
            return String.format(message, args);
        return message;
    }

    /**
     * The tag is held per thread and removed once read, so it applies to one message only.
     */
    private String popTag() {
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    private synchronized void logFormatted(int priority, Throwable throwable, String message, Object... args) {
        LogHelper.requireNonNull(message);
        String tag = popTag();
        message = formatMessage(message, args);

        dispatch(priority, tag, message, throwable);
    }

    @Override
    public void debug(Object obj) {
        String message = LogHelper.toLogString(obj);
        logFormatted(Log.DEBUG, null, message);
    }

    @Override
    public synchronized void plant(LogTree tree) {
        tree = LogHelper.requireNonNull(tree);
        trees.add(tree);
    }

    public synchronized void dispatch(int priority, String tag, String message, Throwable error) {
        // For example, message x with an error becomes x followed by " : " and the stack trace.
        if (error != null && message != null) message = message + " : " + LogHelper.getStackTraceString(error);
        if (error != null && message == null) message = LogHelper.getStackTraceString(error);
        if (LogHelper.isEmpty(message)) {
            message = "Empty/NULL log message";
        }

        for (LogTree tree : trees) {
            if (tree.isLoggable(priority, tag)) {
                tree.log(priority, tag, message);
            }
        }
    }

}
