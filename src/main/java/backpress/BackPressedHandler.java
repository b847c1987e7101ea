package backpress;

/**
 * A fragment that can consume a back press. BackPressedHelper asks the visible handlers, the
 * most recently added first.
 */
public interface BackPressedHandler {

    /** @return true when the back press was consumed. */
    boolean onBackPressed();
}
