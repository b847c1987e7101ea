/*
 * Maps layout names to int identifiers, sorted by name and rising in value, with a private
 * constructor so only the static fields are used.
 */
package com.dj.remotescanner;

public final class R$layout {
  public static final int anim_loading = 2131492999;

  public static final int common_aircraft_fragment = 2131493014;

  public static final int common_aircraft_header = 2131493015;

  public static final int common_aircraft_item = 2131493016;

  public static final int efb_scanner_frag = 2131493112;

  /**
   * The four item_ layouts sit together only because of name sorting; each is still a separate
   * constant.
   */
  public static final int item_serialport = 2131493318;

  public static final int item_server_adsb = 2131493319;

  public static final int item_server_drone = 2131493320;

  public static final int item_wifibeacon = 2131493341;

  public static final int playback_controller = 2131493501;

  public static final int playback_frag = 2131493502;

  public static final int playback_item = 2131493503;

  public static final int singlechoice_item = 2131493577;

  public static final int singlechoice_item_header = 2131493578;

  private R$layout() {}
}
