package ui.tabs;

import android.app.Activity;

/**
 * Applies a night-mode change that AppCompatDelegate.setDefaultNightMode has just made: the
 * activity is recreated so its views are inflated again with the new theme's resources.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static void applyNightMode(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.recreate();
        }
    }
}
