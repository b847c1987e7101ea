package com.cl.log;

import formatting.Formatter;

/**
 * Turns one part of a log entry (the thread, the stack trace) into text.
 */
public interface XLogFormatter<T> extends Formatter<T> {
}
