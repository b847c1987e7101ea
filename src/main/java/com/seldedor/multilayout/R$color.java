/*
 * Color resource identifiers for tab text, in a non-instantiable holder.
 */
package com.seldedor.multilayout;

public final class R$color {
    public static final int tab_text_color = 2131101005;
    public static final int tab_text_select_color = 2131101006;

    private R$color() {
    }
}
