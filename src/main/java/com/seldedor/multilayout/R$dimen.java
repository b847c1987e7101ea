/*
 * Dimension resource identifiers for tab indicator and tab text sizes, plus topic tab text sizes,
 * gathered as constants in a class whose private constructor prevents instances.
 */
package com.seldedor.multilayout;

public final class R$dimen {
    public static final int tab_indicator_height = 2131166097;
    public static final int tab_indicator_radius = 2131166098;
    public static final int tab_indicator_width = 2131166099;
    public static final int tab_text_height = 2131166100;
    public static final int tab_text_size = 2131166101;
    public static final int tab_text_width = 2131166102;
    public static final int topic_tab_text_height = 2131166119;
    public static final int topic_tab_text_size = 2131166120;
    public static final int topic_tab_text_width = 2131166121;

    private R$dimen() {
    }
}
