/*
 * Formats a thread as "Thread:" followed by its name.
 */
package com.cl.log;

/**
 * Description: 格式化线程
 */
public class XThreadFormatter implements XLogFormatter<Thread> {

    @Override
    public String format(Thread data) {
        return "Thread:"+data.getName();
    }
}
