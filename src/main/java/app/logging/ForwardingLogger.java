/*
 * Log tree that accepts every priority and tag and passes each message to the sink taken from the
 * LogRegistry singleton when the tree is created.
 */
package app.logging;

public class ForwardingLogger implements LogTree
{
    private final LogSink sink = LogRegistry.getInstance().getSink();

    @Override
    public void log(int level, String tag, final String message) {
        sink.log(level, tag, message);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }
}
