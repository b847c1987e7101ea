/*
 * Eight layout resource IDs, ascending from 2131492999 to 2131493558. As constant fields, their
 * values are inlined into each class that reads them.
 */
package com.vellerio.remotescanner;

public final class R$layout {
    public static final int anim_loading = 2131492999;
    public static final int scanner_details = 2131493552;
    public static final int scanner_frag = 2131493553;
    public static final int scanner_item_5ga = 2131493554;
    public static final int scanner_item_adsb = 2131493555;
    public static final int scanner_item_beacon = 2131493556;
    public static final int scanner_item_beidou = 2131493557;
    public static final int scanner_item_drone = 2131493558;

    private R$layout() {
    }
}
