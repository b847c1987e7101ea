package com.brilator.utils;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

/**
 * View helpers under the name one screen uses; they stand in EntityLoader (AppUtils).
 */
public class ViewUtils {

    /** Sets the check box's picture at pos ("LEFT", "TOP", ...) within the given bounds. */
    public static void setCompoundDrawable(CheckBox checkBox, int[] scale, Drawable drawable, String pos) {
        EntityLoader.setCheckBoxDrawable(checkBox, scale, drawable, pos);
    }
}
