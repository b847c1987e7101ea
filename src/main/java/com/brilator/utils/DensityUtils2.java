/*
 * Converts dp to whole pixels; each alias passes to dpToPx.
 */
package com.brilator.utils;

import android.content.Context;

/**
 * dp to whole pixels, rounded to the nearest.
 */
public class DensityUtils2 {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds halves up: 10dp at density 2.75 is 27.5, which gives
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxWithContext(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
