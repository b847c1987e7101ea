package com.cl.log;

/**
 * Writes a finished log line somewhere: the console (XConsolePrinter) or a file (XFilePrinter).
 */
public interface XLogPrinter {

    void print(XLogConfig config, int level, String tag, String printString);
}
