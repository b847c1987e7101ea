package com.brilator.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The UI and conversion helpers under the name most callers use; the helpers themselves stand in
 * EntityLoader. The members here are the ones callers name differently.
 */
public class AppUtils extends EntityLoader {

    /** Plain number text without trailing zeros, as formatPlainNumber. */
    public static String toNumberString(String value) {
        return formatPlainNumber(value);
    }

    /** A DMS string of len degree digits in decimal degrees, as parseDms. */
    public static double parseCoordinate(String valueStr, int len) {
        return parseDms(valueStr, len);
    }

    /** The alpha of a "0xAARRGGBB" or "#AARRGGBB" colour, as hexToAlpha. */
    public static float colorTransparency(String hexColor) {
        return hexToAlpha(hexColor);
    }

    public static void hideKeyboard(Dialog dialog) {
        hideSoftInputDialog(dialog);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    /** The value rounded half up to scale decimals, trailing zeros dropped. */
    public static String formatDouble(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context context) {
        return isLargeScreen(context);
    }
}
