package com.brilator.utils;

import android.content.Context;

/**
 * dp to pixels, as float for callers that round themselves.
 */
public class DensityUtils {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
