/*
 * Static front end that forwards planted trees and debug objects to one shared TreeDispatcher.
 */
package app.logging;

public final class Logger2
{
    private Logger2() {}

    private static LogDispatcher dispatcher = new TreeDispatcher();

    public static void plant(LogTree tree) {
        tree = LogHelper.requireNonNull(tree);
        dispatcher.plant(tree);
    }

    public static void debug(Object obj) {
        dispatcher.debug(obj);
    }
}
