/*
 * Writes each message to Android logcat, substituting NO_TAG when the tag is null.
 */
package app.logging;

import android.util.Log;

public class LogcatWriter implements LogWriter
{
    @Override
    public void log(int level, String tag, String message) {
        LogHelper.requireNonNull(message);
        String logTag = tag == null ? "NO_TAG" : tag;
        Log.println(level, logTag, message);
    }
}
