package app.logging;

/**
 * Holds the sink that forwarding trees write to; by default messages go to logcat.
 */
public final class LogRegistry {

    private static final LogRegistry INSTANCE = new LogRegistry();

    private final LogWriter logcat = new LogcatWriter();
    private final LogSink sink = logcat::log;

    private LogRegistry() {
    }

    public static LogRegistry getInstance() {
        return INSTANCE;
    }

    public LogSink getSink() {
        return sink;
    }
}
