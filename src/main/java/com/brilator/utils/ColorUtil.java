/*
 * Turns color text into Android color ints, falling back to Color.BLUE or 0 when parsing fails,
 * and rebuilds a parsed color with a new alpha.
 */
package com.brilator.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtil {
    public static Integer parseColor(String color) {
        try{
            if (TextUtils.isEmpty(color)){
                color="-16776961";
            }
            // "0xFF0000" becomes "#FF0000" for Color.parseColor; text with neither marker, such as
            // "-65536", is read as a decimal int.
            if (color.contains("0x")){
                return Color.parseColor(color.replace("0x","#"));
            }else if (color.contains("#")){
                return Color.parseColor(color);
            }else{
                return Integer.parseInt(color);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Color.BLUE;
    }

    public static int withAlpha(String rgb,Float alpha) {
        try {
            int color = Color.parseColor(rgb);// 转换的16进制形式
            // alpha is a 0 to 1 fraction: 0.5 gives (int) 127.5 = 127; a null alpha or bad rgb
            // ends in the catch and yields 0.
            return Color.argb((int) (alpha * 255),
                    Color.red(color), Color.green(color), Color.blue(color));
        } catch (Exception e) {
            return 0;
        }
    }
}
