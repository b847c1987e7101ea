/*
 * Maps drawable names to int identifiers held as public static final int constants. Each value is
 * a compile-time constant that the Java compiler copies into any class that reads it, so changing
 * a number here reaches already-compiled callers only after they are rebuilt. Fields are listed in
 * ascending value order, which matches the alphabetical order of their names.
 */
package com.dj.remotescanner;

public final class R$drawable {
  /**
   * Callers pass these values around as plain ints, so the compiler cannot tell a drawable id from
   * an R$layout or R$string id; keep each reference tied to this class.
   */
  public static final int checklist_selector_checkbox = 2131231144;

  /**
   * The checked and unchecked entries are one apart, 2131231172 and 2131231173, but nothing here
   * relies on that, so never derive one from the other.
   */
  public static final int common_checkbox_checked_blue = 2131231172;

  public static final int common_checkbox_unchecked_gray = 2131231173;

  public static final int common_hook_blue = 2131231193;

  public static final int common_hook_transparent = 2131231194;

  public static final int drone_land_bg = 2131231314;

  public static final int drone_status_land = 2131231315;

  public static final int drone_status_takeoff = 2131231316;

  public static final int drone_takeoff_bg = 2131231317;

  public static final int item_icon_bluetooth = 2131231593;

  public static final int item_icon_location = 2131231594;

  public static final int item_icon_wifi = 2131231595;

  public static final int loading_img_error = 2131231655;

  public static final int loading_img_finish = 2131231656;

  public static final int playback_controller_hide = 2131231789;

  public static final int playback_controller_left = 2131231790;

  public static final int playback_controller_pause = 2131231791;

  public static final int playback_controller_play = 2131231792;

  public static final int playback_controller_right = 2131231793;

  public static final int playback_controller_seekbar_progress = 2131231794;

  public static final int playback_controller_seekbar_thumb = 2131231795;

  public static final int playback_controller_show = 2131231796;

  public static final int playback_controller_speed_bg = 2131231797;

  public static final int playback_controller_stop = 2131231798;

  public static final int playback_ic_quit = 2131231799;

  public static final int playback_loading_bg = 2131231800;

  /**
   * The normal, selected and selector entries are three separate constants, and each must be
   * referenced by its own name.
   */
  public static final int scanner_distance_normal = 2131231913;

  public static final int scanner_distance_selected = 2131231914;

  public static final int scanner_distance_selector = 2131231915;

  public static final int scanner_drag_icon_top = 2131231917;

  public static final int scanner_ic_arrow_down = 2131231918;

  public static final int scanner_ic_drone = 2131231919;

  public static final int scanner_ic_drone_selected = 2131231920;

  public static final int scanner_ic_operator = 2131231921;

  public static final int scanner_ic_operator_selected = 2131231922;

  public static final int scanner_icon_drone = 2131231924;

  public static final int scanner_iv_airplane = 2131231930;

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

  public static final int scanner_textview_bg = 2131231945;

  public static final int scanner_type_normal = 2131231946;

  public static final int scanner_type_selected = 2131231947;

  public static final int scanner_type_selector = 2131231948;

  public static final int selector_common_aircraft = 2131231964;

  public static final int shape_common_blue_fill_dp10 = 2131232019;

  public static final int shape_common_blue_fill_dp24 = 2131232020;

  public static final int shape_common_white_top_10dp = 2131232024;

  public static final int shape_edittext_bg = 2131232027;

  public static final int shape_edittext_cursor = 2131232028;

  public static final int shape_stroke_blue = 2131232042;

  public static final int singlechoice_ic_close = 2131232046;

  /**
   * The private constructor blocks instantiation, so the constants are reached only statically, as
   * in R$drawable.scanner_ic_drone.
   */
  private R$drawable() {}
}
