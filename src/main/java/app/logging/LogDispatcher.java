package app.logging;

/**
 * Forwards log messages to the configured {@link LogTree LogTrees}s.
 */
public interface LogDispatcher {
    /**
     * Adds a tree that receives every message dispatched afterwards.
     */
    void plant(LogTree tree);

    void debug(Object obj);
}
