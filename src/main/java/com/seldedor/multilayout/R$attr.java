/*
 * Integer attribute resource identifiers for tab indicator and tab text settings, kept in a class
 * with a private constructor; R$styleable's MultiLayout array lists these same nine values in this
 * order.
 */
package com.seldedor.multilayout;

public final class R$attr {
    public static final int tab_indicator_color = 2130970528;
    public static final int tab_indicator_height = 2130970529;
    public static final int tab_indicator_radius = 2130970530;
    public static final int tab_indicator_width = 2130970531;
    public static final int tab_text_height = 2130970532;
    public static final int tab_text_select_color = 2130970533;
    public static final int tab_text_size = 2130970534;
    public static final int tab_text_unselect_color = 2130970535;
    public static final int tab_text_width = 2130970536;

    private R$attr() {
    }
}
