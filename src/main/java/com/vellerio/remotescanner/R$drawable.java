/*
 * Gives each drawable resource a named int ID, 72 in all, listed in ascending value order from
 * 2131231144 to 2131232063. Every value lies above all R$color values and below all R$id values,
 * so an ID from this class cannot equal one from those classes. Each field is a static final int
 * set from a literal, so Java inlines it into any class that reads it and it can serve as a switch
 * case label.
 */
package com.vellerio.remotescanner;

public final class R$drawable {
    /**
     * Values only identify a resource. The list is sorted by name and the values rise with it, but
     * neighbouring fields need not be one apart.
     */
    public static final int checklist_selector_checkbox = 2131231144;
    public static final int common_checkbox_checked_blue = 2131231172;
    public static final int common_checkbox_unchecked_gray = 2131231173;
    public static final int common_hook_blue = 2131231193;
    public static final int common_hook_transparent = 2131231194;
    public static final int custom_cursor = 2131231214;
    public static final int drone_land_bg = 2131231314;
    public static final int drone_status_land = 2131231315;
    public static final int drone_status_takeoff = 2131231316;
    public static final int drone_takeoff_bg = 2131231317;
    public static final int item_icon_bluetooth = 2131231593;
    public static final int item_icon_location = 2131231594;
    public static final int item_icon_wifi = 2131231595;
    public static final int loading_img_error = 2131231655;
    public static final int loading_img_finish = 2131231656;
    public static final int playback_loading_bg = 2131231800;
    public static final int scanner_details_bg = 2131231908;
    public static final int scanner_details_gradient_bg = 2131231909;
    public static final int scanner_details_icon_close = 2131231910;
    public static final int scanner_details_next = 2131231911;
    public static final int scanner_details_share_operator = 2131231912;
    /**
     * scanner_distance_normal, scanner_distance_selected and scanner_distance_selector hold
     * 2131231913, 2131231914 and 2131231915. They stay three separate IDs, so the caller must pass
     * the one it means.
     */
    public static final int scanner_distance_normal = 2131231913;
    public static final int scanner_distance_selected = 2131231914;
    public static final int scanner_distance_selector = 2131231915;
    public static final int scanner_divider_tab = 2131231916;
    public static final int scanner_drag_icon_top = 2131231917;
    public static final int scanner_ic_arrow_down = 2131231918;
    public static final int scanner_ic_drone = 2131231919;
    public static final int scanner_ic_drone_selected = 2131231920;
    public static final int scanner_ic_operator = 2131231921;
    public static final int scanner_ic_operator_selected = 2131231922;
    public static final int scanner_icon_back = 2131231923;
    public static final int scanner_icon_drone = 2131231924;
    public static final int scanner_item_adsb_aircraft = 2131231925;
    public static final int scanner_item_clipboard = 2131231926;
    public static final int scanner_item_location = 2131231927;
    public static final int scanner_item_more = 2131231928;
    public static final int scanner_item_share = 2131231929;
    public static final int scanner_iv_airplane = 2131231930;
    public static final int scanner_iv_airplane_selected = 2131231931;
    public static final int scanner_iv_close = 2131231932;
    public static final int scanner_iv_drone = 2131231933;
    public static final int scanner_iv_location = 2131231934;
    public static final int scanner_iv_tips = 2131231935;
    public static final int scanner_query_reset = 2131231936;
    public static final int scanner_refresh_location = 2131231937;
    public static final int scanner_search_ed_bg = 2131231938;
    public static final int scanner_search_menu = 2131231939;
    public static final int scanner_shape_normal = 2131231940;
    public static final int scanner_shape_playback = 2131231941;
    public static final int scanner_shape_selected = 2131231942;
    /**
     * scanner_shape_selected is 2131231942 and scanner_tab_indicator is 2131231944, so adding one
     * to an ID does not reach the next field. Look each resource up by its own constant.
     */
    public static final int scanner_tab_indicator = 2131231944;
    public static final int scanner_textview_bg = 2131231945;
    public static final int scanner_type_normal = 2131231946;
    public static final int scanner_type_selected = 2131231947;
    public static final int scanner_type_selector = 2131231948;
    public static final int search_bluetooth = 2131231951;
    public static final int search_wifi = 2131231955;
    public static final int selector_common_aircraft = 2131231964;
    public static final int shape_common_blue_fill_dp10 = 2131232019;
    public static final int shape_common_blue_fill_dp24 = 2131232020;
    public static final int shape_common_white_top_10dp = 2131232024;
    public static final int shape_edittext_bg = 2131232027;
    public static final int shape_edittext_cursor = 2131232028;
    public static final int shape_stroke_blue = 2131232042;
    public static final int singlechoice_ic_close = 2131232046;
    /**
     * The three switch_custom_thumb entries and the three switch_custom_track entries each take
     * consecutive values: 2131232058 to 2131232060, then 2131232061 to 2131232063.
     */
    public static final int switch_custom_thumb_off = 2131232058;
    public static final int switch_custom_thumb_on = 2131232059;
    public static final int switch_custom_thumb_selector = 2131232060;
    public static final int switch_custom_track_off = 2131232061;
    public static final int switch_custom_track_on = 2131232062;
    public static final int switch_custom_track_selector = 2131232063;

    /**
     * Private and empty so the class cannot be instantiated; it only holds static constants.
     */
    private R$drawable() {
    }
}
