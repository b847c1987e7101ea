package app.logging;

/**
 * Receives log messages forwarded by a {@link LogDispatcher}.
 */
public interface LogTree {
    /**
     * Write a log message.
     *
     * @param priority Log level.
     * @param tag      Explicit or inferred tag. May be {@code null}.
     * @param message  Formatted log message.
     */
    void log(int priority, String tag, String message);

    /**
     * Checked by the dispatcher before log; returning false skips this tree for that message.
     */
    boolean isLoggable(int priority, String tag);
}
