package ui.tabs;

/**
 * Posted on EventBus to show (View.VISIBLE) or hide (View.GONE) Home's bottom tab bar.
 */
public class BottomBarEvent {
    private final int visibility;

    public BottomBarEvent(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
