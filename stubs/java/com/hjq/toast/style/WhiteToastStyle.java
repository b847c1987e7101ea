package com.hjq.toast.style;

/**
 * Stands in for com.hjq.toast.style.WhiteToastStyle of the Toaster library (served by no
 * registry): dark text on a light background, for the night theme.
 */
public class WhiteToastStyle extends BlackToastStyle {

    @Override
    protected int getTextColor() {
        return 0xBB000000;
    }

    @Override
    protected int getBackgroundColor() {
        return 0xFFEAEAEA;
    }
}
