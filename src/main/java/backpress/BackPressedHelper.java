package backpress;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press down the fragment tree: the visible {@link BackPressedHandler} fragments
 * first, the most recently added first; then the manager's back stack is popped. Returns false
 * when nothing consumed it, so the caller decides what back means at its level.
 */
public final class BackPressedHelper {

    private BackPressedHelper() {
    }

    /** For an activity: its own fragments. */
    public static boolean handle(FragmentActivity activity) {
        return handle(activity.getSupportFragmentManager());
    }

    /** For a fragment: its child fragments. */
    public static boolean handleBackPressed(Fragment fragment) {
        return handle(fragment.getChildFragmentManager());
    }

    private static boolean handle(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child instanceof BackPressedHandler
                    && ((BackPressedHandler) child).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
