package app.mivenia.table;

/**
 * Timing of the pilot card table: how long the scroll to the selected row takes.
 */
public final class Functions {
    private static final long SELECTION_SCROLL_MILLIS = 300L;

    private Functions() {
    }

    /** Duration in milliseconds of the animated scroll that brings the current row into view. */
    public static long selectionStyle() {
        return SELECTION_SCROLL_MILLIS;
    }
}
