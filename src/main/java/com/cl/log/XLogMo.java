package com.cl.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log entry as the file printer queues it.
 */
public class XLogMo {
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA);

    public long timeMillis;
    public int level;
    public String tag;
    public String log;

    public XLogMo(long timeMillis, int level, String tag, String log) {
        this.timeMillis = timeMillis;
        this.level = level;
        this.tag = tag;
        this.log = log;
    }

    /** The entry on one line: time, level and tag, then the message. */
    public String flattenedLog() {
        return getFlattened() + "\n" + log + "\n";
    }

    public String getFlattened() {
        String time;
        synchronized (FORMAT) {
            time = FORMAT.format(new Date(timeMillis));
        }
        return time + " | " + XLogType.name(level) + " | " + tag + " |:";
    }
}
