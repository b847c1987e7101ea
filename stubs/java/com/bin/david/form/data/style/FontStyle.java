// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.style;

import android.content.Context;

/** Text size (sp) and colour of a part of the table; new styles start from the default size. */
public class FontStyle {
    private static int defaultFontSize = 12;
    private static int defaultFontColor = 0xFF636363;

    private int textSize;
    private int textColor;

    public FontStyle() {
        this(defaultFontSize, defaultFontColor);
    }

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public FontStyle(Context context, int sp, int textColor) {
        this(sp, textColor);
    }

    public static void setDefaultTextSize(int defaultTextSize) {
        defaultFontSize = defaultTextSize;
    }

    public int getTextSize() { return textSize; }
    public FontStyle setTextSize(int textSize) { this.textSize = textSize; return this; }
    public int getTextColor() { return textColor; }
    public FontStyle setTextColor(int textColor) { this.textColor = textColor; return this; }
}
