/*
 * Maps each color resource name to a fixed int resource ID. Each field is a static final int set
 * from a literal, so Java copies its value into any class that reads it. A changed value reaches
 * those classes only after they are recompiled.
 */
package com.vellerio.remotescanner;

public final class R$color {
    /**
     * The 24 values rise strictly from here down to white, so no two fields share an ID, and all
     * of them lie above the R$attr range.
     */
    public static final int black = 2131099737;
    public static final int purple_200 = 2131100899;
    public static final int purple_500 = 2131100900;
    public static final int purple_700 = 2131100901;
    public static final int scanner_bg_color = 2131100968;
    public static final int scanner_bg_tint_selector = 2131100969;
    public static final int scanner_button_bg_default_color = 2131100970;
    public static final int scanner_button_bg_selected_color = 2131100971;
    public static final int scanner_button_stroke_default_color = 2131100972;
    public static final int scanner_button_stroke_selected_color = 2131100973;
    public static final int scanner_button_text_default_color = 2131100974;
    public static final int scanner_button_text_selected_color = 2131100975;
    public static final int scanner_default_color = 2131100976;
    public static final int scanner_divider_color = 2131100977;
    public static final int scanner_gray_color = 2131100978;
    public static final int scanner_input_color = 2131100979;
    public static final int scanner_light_gray_color = 2131100980;
    public static final int scanner_selected_color = 2131100981;
    public static final int scanner_stroke_selector = 2131100982;
    public static final int scanner_text_selector = 2131100983;
    public static final int scanner_white_color = 2131100984;
    public static final int teal_200 = 2131101012;
    public static final int teal_700 = 2131101013;
    public static final int white = 2131101061;

    /**
     * The private constructor blocks instantiation; the class only holds static constants.
     */
    private R$color() {
    }
}
