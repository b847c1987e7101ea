package ui.tabs;

import android.app.Activity;

/**
 * Applies the night mode the caller has just set (AppCompatDelegate.setDefaultNightMode): the
 * activity is rebuilt in the new theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static void applyNightMode(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        activity.recreate();
    }
}
