/*
 * Describes the MultiLayout attribute set: the array holds the attribute ids from R$attr, and each
 * MultiLayout_ constant is one attribute's position in that array, so index 0 selects
 * tab_indicator_color.
 */
package com.seldedor.multilayout;

public final class R$styleable {
    public static final int MultiLayout_tab_indicator_color = 0;
    public static final int MultiLayout_tab_indicator_height = 1;
    public static final int MultiLayout_tab_indicator_radius = 2;
    public static final int MultiLayout_tab_indicator_width = 3;
    public static final int MultiLayout_tab_text_height = 4;
    public static final int MultiLayout_tab_text_select_color = 5;
    public static final int MultiLayout_tab_text_size = 6;
    public static final int MultiLayout_tab_text_unselect_color = 7;
    public static final int MultiLayout_tab_text_width = 8;
    /**
     * Entry order must match the index constants 0 to 8 above.
     */
    public static final int[] MultiLayout = {2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970534, 2130970535, 2130970536};

    private R$styleable() {
    }
}
