/*
 * Turns an ARGB int and a 0–100 alpha value into an uppercase "#AARRGGBB" string, where a higher
 * alpha value gives a more transparent colour.
 */
package com.brilator.module.common;

public class ColorUtils {

    //0-100
    public static String alphaHex(int alpha) {
        // The scale is inverted, so 0 gives FF and 100 gives 00; for example 30 gives 255 − 76.5 =
        // 178.5, which rounds to 179 and becomes "B3".
        String hex = Integer.toHexString((int) Math.round(255.0 - alpha / 100.0 * 255.0));
        if (hex.length() == 1)
            hex = "0" + hex;
        return hex.toUpperCase();
    }

    public static String argbHex(int argb,int alpha) {
        String colorStr = "";
        try {
            // "%08X" pads to eight hex digits and the substring drops the alpha byte, so
            // 0xFF3366CC becomes "3366CC" and the result is "#B33366CC" for an alpha value of 30.
            colorStr = String.format("%08X", argb).substring(2);

        } catch (Exception e) {
            colorStr = "000000";
            e.printStackTrace();
        }
        // Any alpha value of 100 or more ignores the colour and falls back to a string built from
        // the hex of android.R.color.black, with its first two characters dropped.
        if (colorStr.isEmpty() || alpha >= 100) {
            String toHexString = Integer.toHexString(android.R.color.black);
            colorStr = "#" + toHexString.toUpperCase().substring(2);
        } else {
            if (colorStr.trim().length() == 6)
                colorStr = "#" + alphaHex(alpha) + colorStr;
            else
                colorStr = alphaHex(alpha) + colorStr;
        }

        return colorStr;
    }

    public static String hexColor(int argb,int alpha) {
        return argbHex(argb,alpha);
    }
}
