/*
 * Output target taking a log level, a tag and message text.
 */
package app.logging;

public interface LogWriter
{
    void log(int level, String tag, String message);
}
