/*
 * Receiver of log messages given as priority, tag and text.
 */
package app.logging;

public interface LogSink {
    void log(int priority, String tag, String message);
}
