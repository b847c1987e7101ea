package dimen;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp to whole pixels for the drop-down offsets and widths of the point and search
 * dialogs. Without a context the system display metrics are used.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return toPx(context.getResources(), dp);
    }

    public static int dpToPx(float dp) {
        return toPx(Resources.getSystem(), dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    private static int toPx(Resources resources, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
