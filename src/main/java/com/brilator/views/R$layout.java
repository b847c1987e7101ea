/*
 * Assigns each layout name a distinct int constant, one public static final field per name, inside
 * a final class whose only constructor is private. The values rise by one in declaration order
 * from 0x7f0c0000 to 0x7f0c02e6 with no gaps, so the 743 fields carry 743 different numbers. Every
 * field is a compile-time constant, so Java copies its literal into any class that reads it, and
 * nothing here is computed or changed at run time. There is no method besides the constructor, no
 * shared mutable state and no call order to keep; the table is read only through its names.
 */
package com.brilator.views;

/**
 * Being final and having only a private constructor, the class works purely as a namespace: it
 * cannot be subclassed or instantiated from outside, and its members are read as R$layout.name.
 * The dollar sign is an ordinary Java identifier character, so the name compiles as written.
 * Reading a constant variable does not trigger class initialization, and the compiler substitutes
 * the literal at each use. A changed value here therefore reaches a reading class only when that
 * class is itself recompiled.
 */
public final class R$layout {
  /**
   * Each value equals 0x7f0c0000 plus the field's zero-based position in declaration order. This
   * first field adds 0, the next adds 1, and the last adds 0x2e6. Names starting with an
   * underscore come first because '_' is byte 95, below every lowercase letter (97 to 122). The
   * seventeen _xpopup_ entries take 0x0000 through 0x0010.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  /**
   * A name that is a prefix of another sorts first, so _adapter_text (0x0000) comes before
   * _adapter_text_match (0x0001). The same rule orders every base and base-plus-suffix pair below,
   * for example logbook_layout before logbook_layout_another.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  /**
   * The three _xpopup_center_impl_ entries run confirm, list, loading at 0x0007, 0x0008 and
   * 0x0009. The word after impl_ alone decides their order, letter by letter.
   */
  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  /**
   * The abc_ entries fill 0x0011 through 0x002c, twenty-eight values (0x2c − 0x11 + 1). Like every
   * prefix group in the table, they sit in one unbroken run, so the gap between two members of a
   * group equals the gap between their positions in it.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  public static final int abc_tooltip = 0x7f0c002c;

  public static final int account_wechat = 0x7f0c002d;

  /**
   * The activity_ entries fill 0x002e through 0x0073, seventy values. activity_add_fly_log
   * (0x002f) precedes activity_add_flyrecord (0x0030): the first difference is '_' (95) against
   * 'r' (114), and the lower byte wins.
   */
  public static final int activity_accountinformation = 0x7f0c002e;

  public static final int activity_add_fly_log = 0x7f0c002f;

  public static final int activity_add_flyrecord = 0x7f0c0030;

  public static final int activity_add_flyrecord_history = 0x7f0c0031;

  public static final int activity_add_my_weather = 0x7f0c0032;

  public static final int activity_airportdetail = 0x7f0c0033;

  public static final int activity_airportinfomation_layout = 0x7f0c0034;

  public static final int activity_boarding_check_list_add = 0x7f0c0035;

  public static final int activity_boarding_check_list_detail = 0x7f0c0036;

  public static final int activity_cancel_account = 0x7f0c0037;

  public static final int activity_civilaviation_airport = 0x7f0c0038;

  public static final int activity_clip_image = 0x7f0c0039;

  public static final int activity_common_title_layout = 0x7f0c003a;

  public static final int activity_detail_fly_log = 0x7f0c003b;

  public static final int activity_detail_flyrecord = 0x7f0c003c;

  public static final int activity_directive_recode_info = 0x7f0c003d;

  public static final int activity_document_down_load = 0x7f0c003e;

  public static final int activity_easy_photos = 0x7f0c003f;

  public static final int activity_endisable_service = 0x7f0c0040;

  public static final int activity_fault_record_detail = 0x7f0c0041;

  public static final int activity_file_selector = 0x7f0c0042;

  public static final int activity_forget_password = 0x7f0c0043;

  public static final int activity_guide = 0x7f0c0044;

  public static final int activity_home = 0x7f0c0045;

  public static final int activity_image_pager = 0x7f0c0046;

  public static final int activity_image_select = 0x7f0c0047;

  public static final int activity_join_company = 0x7f0c0048;

  public static final int activity_latlng = 0x7f0c0049;

  public static final int activity_list_airportinfomation_layout = 0x7f0c004a;

  public static final int activity_login = 0x7f0c004b;

  public static final int activity_material_search = 0x7f0c004c;

  public static final int activity_my_dynamic_event_list = 0x7f0c004d;

  public static final int activity_my_event = 0x7f0c004e;

  public static final int activity_my_event_details = 0x7f0c004f;

  public static final int activity_my_weather = 0x7f0c0050;

  public static final int activity_navigable_airport = 0x7f0c0051;

  public static final int activity_open_video_play = 0x7f0c0052;

  public static final int activity_permission_apply = 0x7f0c0053;

  public static final int activity_permission_settings = 0x7f0c0054;

  public static final int activity_play_video = 0x7f0c0055;

  public static final int activity_pre_flight_check_detail = 0x7f0c0056;

  public static final int activity_pre_flight_check_fault = 0x7f0c0057;

  public static final int activity_preview = 0x7f0c0058;

  public static final int activity_preview_easy_photos = 0x7f0c0059;

  public static final int activity_puzzle_easy_photos = 0x7f0c005a;

  public static final int activity_puzzle_selector_easy_photos = 0x7f0c005b;

  public static final int activity_register_company = 0x7f0c005c;

  public static final int activity_register_end = 0x7f0c005d;

  public static final int activity_register_fail = 0x7f0c005e;

  public static final int activity_register_login = 0x7f0c005f;

  public static final int activity_register_progress = 0x7f0c0060;

  public static final int activity_route_infomation = 0x7f0c0061;

  public static final int activity_screen_weather = 0x7f0c0062;

  /**
   * Three neighbours with near-identical names, activity_show_image (0x0063),
   * activity_show_imageview (0x0064) and activity_show_img_view (0x0065), are separate constants.
   * Choosing the wrong one still compiles, but the number it carries is different. "image" sorts
   * before "img_" because 'a' is below 'g'.
   */
  public static final int activity_show_image = 0x7f0c0063;

  public static final int activity_show_imageview = 0x7f0c0064;

  public static final int activity_show_img_view = 0x7f0c0065;

  public static final int activity_show_pdf = 0x7f0c0066;

  public static final int activity_show_text = 0x7f0c0067;

  public static final int activity_splash = 0x7f0c0068;

  public static final int activity_student_boarding_check_list_add = 0x7f0c0069;

  public static final int activity_submit_dynamic_event = 0x7f0c006a;

  public static final int activity_task_chat = 0x7f0c006b;

  public static final int activity_task_history = 0x7f0c006c;

  public static final int activity_text = 0x7f0c006d;

  public static final int activity_user_info = 0x7f0c006e;

  public static final int activity_video_recorder = 0x7f0c006f;

  public static final int activity_watermark = 0x7f0c0070;

  public static final int activity_weather_details = 0x7f0c0071;

  public static final int activity_web = 0x7f0c0072;

  public static final int activity_zoom_image = 0x7f0c0073;

  /**
   * The adapter_ group takes 0x0074 through 0x007f, twelve values. It follows every activity_ name
   * because the second letters compare as 'c' (99) against 'd' (100).
   */
  public static final int adapter_airport_list_item = 0x7f0c0074;

  public static final int adapter_attachment = 0x7f0c0075;

  public static final int adapter_camera = 0x7f0c0076;

  public static final int adapter_coordinate_text = 0x7f0c0077;

  public static final int adapter_folder = 0x7f0c0078;

  public static final int adapter_group = 0x7f0c0079;

  public static final int adapter_image = 0x7f0c007a;

  public static final int adapter_image_show = 0x7f0c007b;

  public static final int adapter_images_item = 0x7f0c007c;

  public static final int adapter_screen_weather = 0x7f0c007d;

  public static final int adapter_select = 0x7f0c007e;

  public static final int adapter_select_item = 0x7f0c007f;

  /**
   * addnewpoint_based_previouspoint_frag (0x0080) sits right after the adapter_ run: "ada" sorts
   * before "add" at the third letter.
   */
  public static final int addnewpoint_based_previouspoint_frag = 0x7f0c0080;

  /**
   * The airport_ and airportdetail_ names interleave by the byte after "airport". '_' (95) is
   * below 'd' (100), so airport_item_pinlv (0x0084) precedes airportdetail_pinlv_header (0x0085).
   */
  public static final int airport_all_dialog_item = 0x7f0c0081;

  public static final int airport_all_frag = 0x7f0c0082;

  public static final int airport_all_item = 0x7f0c0083;

  public static final int airport_item_pinlv = 0x7f0c0084;

  public static final int airportdetail_pinlv_header = 0x7f0c0085;

  public static final int airportdetail_weather_item = 0x7f0c0086;

  /**
   * The three anim_ entries occupy 0x0087 through 0x0089. anim_progressdialog and
   * anim_progressdialog_myevent differ only by the suffix, so their values are adjacent.
   */
  public static final int anim_loading = 0x7f0c0087;

  public static final int anim_progressdialog = 0x7f0c0088;

  public static final int anim_progressdialog_myevent = 0x7f0c0089;

  public static final int banner = 0x7f0c008a;

  public static final int bidding_management_dialog = 0x7f0c008b;

  public static final int brvah_quick_view_load_more = 0x7f0c008c;

  /**
   * camera_scan (0x008d) and camera_view (0x008e) come before the four cameraview_ entries (0x008f
   * to 0x0092) because '_' is below 'v'.
   */
  public static final int camera_scan = 0x7f0c008d;

  public static final int camera_view = 0x7f0c008e;

  public static final int cameraview_gl_view = 0x7f0c008f;

  public static final int cameraview_layout_focus_marker = 0x7f0c0090;

  public static final int cameraview_surface_view = 0x7f0c0091;

  public static final int cameraview_texture_view = 0x7f0c0092;

  public static final int car_list_item = 0x7f0c0093;

  public static final int chat_activity = 0x7f0c0094;

  public static final int check_aircrafts = 0x7f0c0095;

  /**
   * The common_ entries fill 0x0096 through 0x009c, seven values. common_title_layout (0x009b) and
   * common_title_right_layout (0x009c) are distinct constants despite the shared stem.
   */
  public static final int common_aircraft_fragment = 0x7f0c0096;

  public static final int common_aircraft_header = 0x7f0c0097;

  public static final int common_aircraft_item = 0x7f0c0098;

  public static final int common_dialog_result = 0x7f0c0099;

  public static final int common_my_title_layout_myevent = 0x7f0c009a;

  public static final int common_title_layout = 0x7f0c009b;

  public static final int common_title_right_layout = 0x7f0c009c;

  public static final int confirm_dialog = 0x7f0c009d;

  /**
   * crop_image_activity (0x009e) precedes crop_image_view (0x009f); the names first differ at 'a'
   * against 'v'.
   */
  public static final int crop_image_activity = 0x7f0c009e;

  public static final int crop_image_view = 0x7f0c009f;

  public static final int custom_camera_view = 0x7f0c00a0;

  public static final int custom_dialog = 0x7f0c00a1;

  public static final int cv_layout_calendar_view = 0x7f0c00a2;

  public static final int cv_week_bar = 0x7f0c00a3;

  public static final int delete_dialog = 0x7f0c00a4;

  /**
   * The design_ group runs from 0x00a5 through 0x00b3, fifteen values. Within it,
   * design_navigation_item and its three suffixed forms take 0x00ac to 0x00af before
   * design_navigation_menu at 0x00b0.
   */
  public static final int design_bottom_navigation_item = 0x7f0c00a5;

  public static final int design_bottom_sheet_dialog = 0x7f0c00a6;

  public static final int design_layout_snackbar = 0x7f0c00a7;

  public static final int design_layout_snackbar_include = 0x7f0c00a8;

  public static final int design_layout_tab_icon = 0x7f0c00a9;

  public static final int design_layout_tab_text = 0x7f0c00aa;

  public static final int design_menu_item_action_area = 0x7f0c00ab;

  public static final int design_navigation_item = 0x7f0c00ac;

  public static final int design_navigation_item_header = 0x7f0c00ad;

  public static final int design_navigation_item_separator = 0x7f0c00ae;

  public static final int design_navigation_item_subheader = 0x7f0c00af;

  public static final int design_navigation_menu = 0x7f0c00b0;

  public static final int design_navigation_menu_item = 0x7f0c00b1;

  public static final int design_text_input_end_icon = 0x7f0c00b2;

  public static final int design_text_input_start_icon = 0x7f0c00b3;

  public static final int detail_logbook_pilot_report_layout = 0x7f0c00b4;

  public static final int deviate_frag = 0x7f0c00b5;

  /**
   * The dialog_ group is the fourth largest run, 0x00b6 through 0x00ea, fifty-three values. Its
   * dialog_custom_ subset spans 0x00bb to 0x00c4 (ten entries), and the dialog_fragment_ subset
   * spans 0x00ca to 0x00ce (five entries).
   */
  public static final int dialog_adress_icon = 0x7f0c00b6;

  public static final int dialog_chart_list = 0x7f0c00b7;

  public static final int dialog_cheek_sheet_signature = 0x7f0c00b8;

  public static final int dialog_color_picker = 0x7f0c00b9;

  public static final int dialog_comment = 0x7f0c00ba;

  public static final int dialog_custom_add_folders = 0x7f0c00bb;

  public static final int dialog_custom_add_text_name = 0x7f0c00bc;

  public static final int dialog_custom_delete = 0x7f0c00bd;

  public static final int dialog_custom_edittext = 0x7f0c00be;

  /**
   * dialog_custom_layout (0x00bf) and dialog_custom_layout_myevent (0x00c0) differ only by a
   * trailing suffix. The same _myevent pattern recurs with dialog_loading_myevent,
   * item_gridview_fault_myevent and ui_dialog_myevent, and each suffixed form sits directly after
   * its bare name wherever the bare name exists.
   */
  public static final int dialog_custom_layout = 0x7f0c00bf;

  public static final int dialog_custom_layout_myevent = 0x7f0c00c0;

  public static final int dialog_custom_list_layout = 0x7f0c00c1;

  public static final int dialog_custom_media_add = 0x7f0c00c2;

  public static final int dialog_custom_progress = 0x7f0c00c3;

  public static final int dialog_custom_remark = 0x7f0c00c4;

  public static final int dialog_delete = 0x7f0c00c5;

  public static final int dialog_detail = 0x7f0c00c6;

  public static final int dialog_download = 0x7f0c00c7;

  public static final int dialog_expired = 0x7f0c00c8;

  public static final int dialog_filtrate = 0x7f0c00c9;

  public static final int dialog_fragment_add_point = 0x7f0c00ca;

  public static final int dialog_fragment_alaremdownload = 0x7f0c00cb;

  public static final int dialog_fragment_draws_set = 0x7f0c00cc;

  public static final int dialog_fragment_input_point = 0x7f0c00cd;

  public static final int dialog_fragment_search_map_point = 0x7f0c00ce;

  public static final int dialog_hangar = 0x7f0c00cf;

  public static final int dialog_huocang_setting = 0x7f0c00d0;

  public static final int dialog_img = 0x7f0c00d1;

  public static final int dialog_list_select_layout = 0x7f0c00d2;

  /**
   * dialog_loading, dialog_loading_easy_photos and dialog_loading_myevent are consecutive, 0x00d3
   * to 0x00d5. "easy" sorts before "myevent" because 'e' is below 'm'.
   */
  public static final int dialog_loading = 0x7f0c00d3;

  public static final int dialog_loading_easy_photos = 0x7f0c00d4;

  public static final int dialog_loading_myevent = 0x7f0c00d5;

  public static final int dialog_number_circle = 0x7f0c00d6;

  public static final int dialog_number_picker = 0x7f0c00d7;

  public static final int dialog_pilotage_card_table = 0x7f0c00d8;

  public static final int dialog_point = 0x7f0c00d9;

  public static final int dialog_preimg = 0x7f0c00da;

  public static final int dialog_privacy = 0x7f0c00db;

  public static final int dialog_privacy_policy = 0x7f0c00dc;

  public static final int dialog_prophotoselect_layout = 0x7f0c00dd;

  public static final int dialog_record = 0x7f0c00de;

  public static final int dialog_save_track = 0x7f0c00df;

  public static final int dialog_selectphoto_layout = 0x7f0c00e0;

  public static final int dialog_service_privacy = 0x7f0c00e1;

  public static final int dialog_share = 0x7f0c00e2;

  public static final int dialog_sure = 0x7f0c00e3;

  public static final int dialog_task_execution = 0x7f0c00e4;

  public static final int dialog_task_status = 0x7f0c00e5;

  public static final int dialog_temporary_look_duration = 0x7f0c00e6;

  public static final int dialog_traffic_info = 0x7f0c00e7;

  public static final int dialog_version_info = 0x7f0c00e8;

  public static final int dialog_weather = 0x7f0c00e9;

  public static final int dialog_wifi_warning = 0x7f0c00ea;

  /**
   * dirdialog_list (0x00eb) follows all dialog_ names because "dia" is below "dir" at the third
   * letter, and it precedes directflight_frag because 'd' is below 'e' at the fourth.
   */
  public static final int dirdialog_list = 0x7f0c00eb;

  public static final int directflight_frag = 0x7f0c00ec;

  public static final int directflight_item = 0x7f0c00ed;

  public static final int distanceringsetting_frag = 0x7f0c00ee;

  /**
   * The dkplayer_layout_ entries take 0x00ef through 0x00f6, eight values, ordered by the word
   * after layout_ from complete to vod.
   */
  public static final int dkplayer_layout_complete_view = 0x7f0c00ef;

  public static final int dkplayer_layout_error_view = 0x7f0c00f0;

  public static final int dkplayer_layout_gesture_control_view = 0x7f0c00f1;

  public static final int dkplayer_layout_live_control_view = 0x7f0c00f2;

  public static final int dkplayer_layout_prepare_view = 0x7f0c00f3;

  public static final int dkplayer_layout_standard_controller = 0x7f0c00f4;

  public static final int dkplayer_layout_title_view = 0x7f0c00f5;

  public static final int dkplayer_layout_vod_control_view = 0x7f0c00f6;

  public static final int ducomentdialog_custom_delete = 0x7f0c00f7;

  public static final int efb_scanner_frag = 0x7f0c00f8;

  public static final int file_list_item = 0x7f0c00f9;

  /**
   * The flightitem_ entries occupy 0x00fa through 0x0102, nine values, grouped area, line, point
   * in that order, with each subgroup's frag before its group or item entries.
   */
  public static final int flightitem_area_frag = 0x7f0c00fa;

  public static final int flightitem_area_item = 0x7f0c00fb;

  public static final int flightitem_line_frag = 0x7f0c00fc;

  public static final int flightitem_line_group = 0x7f0c00fd;

  public static final int flightitem_line_item = 0x7f0c00fe;

  public static final int flightitem_line_popup_button = 0x7f0c00ff;

  public static final int flightitem_point_frag = 0x7f0c0100;

  public static final int flightitem_point_group = 0x7f0c0101;

  public static final int flightitem_point_item = 0x7f0c0102;

  /**
   * flow_camera_view, flow_camera_view2 and flow_camera_view3 are consecutive at 0x0103 to 0x0105.
   * The bare name is shortest, and '2' (50) sorts below '3' (51).
   */
  public static final int flow_camera_view = 0x7f0c0103;

  public static final int flow_camera_view2 = 0x7f0c0104;

  public static final int flow_camera_view3 = 0x7f0c0105;

  /**
   * Value order departs from byte-wise name order here. By their bytes, the four braterix_ names
   * (0x0106 to 0x0109) would fall between bidding_management_dialog (0x008b) and
   * brvah_quick_view_load_more (0x008c), yet they follow flow_camera_view3. Across the whole
   * table, a value's rank therefore cannot be taken as the name's alphabetical rank.
   */
  public static final int braterix_bottom_popup = 0x7f0c0106;

  public static final int braterix_bottom_popup_item = 0x7f0c0107;

  public static final int braterix_details_title = 0x7f0c0108;

  public static final int braterix_item_airport = 0x7f0c0109;

  /**
   * The flyrecord_ entries resume name order at 0x010a through 0x010e. They follow
   * flow_camera_view3, since 'o' is below 'y' at the third letter.
   */
  public static final int flyrecord_content = 0x7f0c010a;

  public static final int flyrecord_details = 0x7f0c010b;

  public static final int flyrecord_details_start = 0x7f0c010c;

  public static final int flyrecord_post = 0x7f0c010d;

  public static final int flyrecord_pre = 0x7f0c010e;

  /**
   * fragment_ is the largest run, 0x010f through 0x0170, ninety-eight values. Any fragment_ value
   * lies between these bounds, so a value outside them is not a fragment_ entry.
   */
  public static final int fragment_about_settings = 0x7f0c010f;

  public static final int fragment_add_board = 0x7f0c0110;

  public static final int fragment_add_text = 0x7f0c0111;

  /**
   * The six fragment_airport_ names (0x0112 to 0x0117) come before the eleven
   * fragment_airportdetail_ names (0x0118 to 0x0122) because '_' is below 'd'.
   */
  public static final int fragment_airport = 0x7f0c0112;

  public static final int fragment_airport_base_info = 0x7f0c0113;

  public static final int fragment_airport_data = 0x7f0c0114;

  public static final int fragment_airport_detail_data_download = 0x7f0c0115;

  public static final int fragment_airport_obstacle = 0x7f0c0116;

  public static final int fragment_airport_regulations = 0x7f0c0117;

  public static final int fragment_airportdetail_data = 0x7f0c0118;

  public static final int fragment_airportdetail_gaap_runway = 0x7f0c0119;

  public static final int fragment_airportdetail_heliport = 0x7f0c011a;

  public static final int fragment_airportdetail_info = 0x7f0c011b;

  public static final int fragment_airportdetail_navigation_console = 0x7f0c011c;

  public static final int fragment_airportdetail_other_info = 0x7f0c011d;

  public static final int fragment_airportdetail_peripheral = 0x7f0c011e;

  public static final int fragment_airportdetail_pinlv = 0x7f0c011f;

  public static final int fragment_airportdetail_runway = 0x7f0c0120;

  public static final int fragment_airportdetail_server_info = 0x7f0c0121;

  public static final int fragment_airportdetail_weather_message = 0x7f0c0122;

  public static final int fragment_all_contentl_settings = 0x7f0c0123;

  public static final int fragment_boarding_check_list = 0x7f0c0124;

  public static final int fragment_check_sheet = 0x7f0c0125;

  public static final int fragment_checksheetbase = 0x7f0c0126;

  public static final int fragment_civilaiation_airport = 0x7f0c0127;

  /**
   * fragment_compute3 (0x0128) precedes fragment_compute_bias1 (0x0129) because the digit '3' (51)
   * is below '_' (95). The fragment_compute entries span 0x0128 through 0x0135, fourteen values.
   */
  public static final int fragment_compute3 = 0x7f0c0128;

  public static final int fragment_compute_bias1 = 0x7f0c0129;

  public static final int fragment_compute_height1 = 0x7f0c012a;

  public static final int fragment_compute_oil_volume1 = 0x7f0c012b;

  public static final int fragment_compute_spacespeed_correction1 = 0x7f0c012c;

  public static final int fragment_compute_speed1 = 0x7f0c012d;

  public static final int fragment_compute_speed_distance2 = 0x7f0c012e;

  public static final int fragment_compute_sunrise1 = 0x7f0c012f;

  public static final int fragment_compute_turn1 = 0x7f0c0130;

  /**
   * fragment_compute_unit1 (0x0131) comes before fragment_compute_unit_pa (0x0132) since '1' (49)
   * is below '_' (95). The four unit_ forms that follow keep letter order: pa, speed, volume,
   * weight.
   */
  public static final int fragment_compute_unit1 = 0x7f0c0131;

  public static final int fragment_compute_unit_pa = 0x7f0c0132;

  public static final int fragment_compute_unit_speed = 0x7f0c0133;

  public static final int fragment_compute_unit_volume = 0x7f0c0134;

  public static final int fragment_compute_unit_weight = 0x7f0c0135;

  public static final int fragment_data_sync_settings = 0x7f0c0136;

  public static final int fragment_directive = 0x7f0c0137;

  public static final int fragment_directivve_info = 0x7f0c0138;

  public static final int fragment_docadd_text = 0x7f0c0139;

  public static final int fragment_document_download_list = 0x7f0c013a;

  public static final int fragment_document_list = 0x7f0c013b;

  public static final int fragment_document_main = 0x7f0c013c;

  public static final int fragment_draw_board = 0x7f0c013d;

  public static final int fragment_draws_part_edit_area = 0x7f0c013e;

  public static final int fragment_draws_part_edit_line = 0x7f0c013f;

  public static final int fragment_exam = 0x7f0c0140;

  public static final int fragment_fault_record = 0x7f0c0141;

  public static final int fragment_flight = 0x7f0c0142;

  public static final int fragment_flight_layer = 0x7f0c0143;

  public static final int fragment_flight_map = 0x7f0c0144;

  /**
   * The fragment_flight_part_ entries run from 0x0145 through 0x014f, eleven values.
   * fragment_flight_part_menu and fragment_flight_part_menu_rg are adjacent at 0x014b and 0x014c.
   */
  public static final int fragment_flight_part_add_area = 0x7f0c0145;

  public static final int fragment_flight_part_add_circle_area = 0x7f0c0146;

  public static final int fragment_flight_part_add_ellipse_area = 0x7f0c0147;

  public static final int fragment_flight_part_add_line = 0x7f0c0148;

  public static final int fragment_flight_part_map_control = 0x7f0c0149;

  public static final int fragment_flight_part_measure_distance_line = 0x7f0c014a;

  public static final int fragment_flight_part_menu = 0x7f0c014b;

  public static final int fragment_flight_part_menu_rg = 0x7f0c014c;

  public static final int fragment_flight_part_notice = 0x7f0c014d;

  public static final int fragment_flight_part_notice_airplan_location = 0x7f0c014e;

  public static final int fragment_flight_part_simulate_control = 0x7f0c014f;

  public static final int fragment_flight_weather = 0x7f0c0150;

  public static final int fragment_fly_plan = 0x7f0c0151;

  public static final int fragment_fly_plan_detail = 0x7f0c0152;

  public static final int fragment_fly_record = 0x7f0c0153;

  public static final int fragment_height_distance_ratio = 0x7f0c0154;

  public static final int fragment_help = 0x7f0c0155;

  public static final int fragment_more = 0x7f0c0156;

  public static final int fragment_my_event = 0x7f0c0157;

  public static final int fragment_myweather_addmessageitem = 0x7f0c0158;

  public static final int fragment_navigable_airport = 0x7f0c0159;

  public static final int fragment_oil_conversion = 0x7f0c015a;

  public static final int fragment_open_car = 0x7f0c015b;

  public static final int fragment_phone_num_login = 0x7f0c015c;

  /**
   * fragment_ploting (0x015d), fragment_ploting_task_detail (0x015e) and fragment_plotting_map
   * (0x015f) use two spellings of the stem. 'i' sorts below 't', so both single-t names come
   * first. Each is a separate constant.
   */
  public static final int fragment_ploting = 0x7f0c015d;

  public static final int fragment_ploting_task_detail = 0x7f0c015e;

  public static final int fragment_plotting_map = 0x7f0c015f;

  public static final int fragment_prefight_check = 0x7f0c0160;

  public static final int fragment_preview_easy_photos = 0x7f0c0161;

  public static final int fragment_show_board = 0x7f0c0162;

  public static final int fragment_show_media = 0x7f0c0163;

  public static final int fragment_show_more = 0x7f0c0164;

  public static final int fragment_special = 0x7f0c0165;

  public static final int fragment_special_treatment = 0x7f0c0166;

  public static final int fragment_statusbar_config = 0x7f0c0167;

  public static final int fragment_student_boarding_check_list = 0x7f0c0168;

  public static final int fragment_system_self_test_settings = 0x7f0c0169;

  public static final int fragment_task = 0x7f0c016a;

  public static final int fragment_text_sticker_easy_photos = 0x7f0c016b;

  public static final int fragment_track_replay = 0x7f0c016c;

  public static final int fragment_treatment_item = 0x7f0c016d;

  public static final int fragment_unit_settings = 0x7f0c016e;

  public static final int fragment_user_pwd = 0x7f0c016f;

  public static final int fragment_webview = 0x7f0c0170;

  public static final int gaapairportdetail_frag = 0x7f0c0171;

  public static final int headerview_navigable_airport = 0x7f0c0172;

  public static final int home_timer_layout = 0x7f0c0173;

  /**
   * The two ime_ entries (0x0174, 0x0175) come before import_view (0x0176) because "ime" is below
   * "imp" at the third letter.
   */
  public static final int ime_base_split_test_activity = 0x7f0c0174;

  public static final int ime_secondary_split_test_activity = 0x7f0c0175;

  public static final int import_view = 0x7f0c0176;

  public static final int include_pickerview_topbar = 0x7f0c0177;

  public static final int include_ragion_colors = 0x7f0c0178;

  /**
   * The item_ group takes 0x0179 through 0x01dd, one hundred and one values (0x1dd − 0x179 + 1),
   * the second largest run. item_ad_easy_photos precedes item_add_ponit because '_' is below 'd'.
   */
  public static final int item_ad_easy_photos = 0x7f0c0179;

  public static final int item_add_ponit = 0x7f0c017a;

  public static final int item_airpor = 0x7f0c017b;

  public static final int item_airportdetail_data = 0x7f0c017c;

  public static final int item_airportdetail_data_father = 0x7f0c017d;

  public static final int item_airportdetail_navigation_console = 0x7f0c017e;

  public static final int item_annex = 0x7f0c017f;

  public static final int item_attachments_view = 0x7f0c0180;

  /**
   * Every receive/send pair under item_ holds adjacent values, with receive one lower: audio
   * 0x0181/0x0182, bot 0x0184/0x0185, file 0x0195/0x0196, image 0x01a4/0x01a5, text 0x01d2/0x01d3
   * and video 0x01da/0x01db. This holds only because "receive" sorts before "send" and nothing
   * sorts between them.
   */
  public static final int item_audio_receive = 0x7f0c0181;

  public static final int item_audio_send = 0x7f0c0182;

  public static final int item_boarding_check_list = 0x7f0c0183;

  public static final int item_bot_receive = 0x7f0c0184;

  public static final int item_bot_send = 0x7f0c0185;

  public static final int item_camera_easy_photos = 0x7f0c0186;

  public static final int item_chart_list = 0x7f0c0187;

  public static final int item_check_sheet_detail_checked = 0x7f0c0188;

  public static final int item_check_sheet_detail_text = 0x7f0c0189;

  public static final int item_checksheet_detail = 0x7f0c018a;

  public static final int item_checksheet_detail_history = 0x7f0c018b;

  public static final int item_civilaviation_runway = 0x7f0c018c;

  public static final int item_custom_dialog_list = 0x7f0c018d;

  public static final int item_dialog_album_items_easy_photos = 0x7f0c018e;

  public static final int item_directive = 0x7f0c018f;

  public static final int item_directive_run_recode = 0x7f0c0190;

  public static final int item_dynamic_evnet = 0x7f0c0191;

  public static final int item_execute_adapter = 0x7f0c0192;

  public static final int item_fault_record = 0x7f0c0193;

  public static final int item_file_liner_my_details = 0x7f0c0194;

  public static final int item_file_receive = 0x7f0c0195;

  public static final int item_file_send = 0x7f0c0196;

  public static final int item_flight_data_cell = 0x7f0c0197;

  public static final int item_flight_part_map_left = 0x7f0c0198;

  public static final int item_fly_record = 0x7f0c0199;

  public static final int item_fly_resources_information = 0x7f0c019a;

  public static final int item_gaap_airportdetail_heliport = 0x7f0c019b;

  public static final int item_gaap_airportdetail_runway = 0x7f0c019c;

  /**
   * item_grid_data_bank, item_grid_data_bank_nobind and item_grid_data_isdownload run 0x019d to
   * 0x019f. The item_gridview_ names follow from 0x01a1 because "grid_" sorts before "gridv".
   */
  public static final int item_grid_data_bank = 0x7f0c019d;

  public static final int item_grid_data_bank_nobind = 0x7f0c019e;

  public static final int item_grid_data_isdownload = 0x7f0c019f;

  public static final int item_grid_image = 0x7f0c01a0;

  public static final int item_gridview_fault = 0x7f0c01a1;

  public static final int item_gridview_fault_myevent = 0x7f0c01a2;

  public static final int item_gridview_img_myevent = 0x7f0c01a3;

  public static final int item_image_receive = 0x7f0c01a4;

  public static final int item_image_send = 0x7f0c01a5;

  public static final int item_issue_user = 0x7f0c01a6;

  public static final int item_key_value_text = 0x7f0c01a7;

  public static final int item_key_value_text_notempty = 0x7f0c01a8;

  public static final int item_list_fss_bird = 0x7f0c01a9;

  public static final int item_list_fss_plan_line = 0x7f0c01aa;

  public static final int item_logbook_layout = 0x7f0c01ab;

  public static final int item_mail_resource_download = 0x7f0c01ac;

  public static final int item_map_set_title = 0x7f0c01ad;

  public static final int item_menu = 0x7f0c01ae;

  /**
   * item_my_event (0x01af) precedes item_mycollect_inner (0x01b0) since '_' (95) is below 'c'
   * (99).
   */
  public static final int item_my_event = 0x7f0c01af;

  public static final int item_mycollect_inner = 0x7f0c01b0;

  public static final int item_plot = 0x7f0c01b1;

  public static final int item_popup_type = 0x7f0c01b2;

  /**
   * The three item_pre_flight_check entries (0x01b3 to 0x01b5) come before
   * item_preview_photo_easy_photos because "pre_" sorts below "prev".
   */
  public static final int item_pre_flight_check = 0x7f0c01b3;

  public static final int item_pre_flight_check_content = 0x7f0c01b4;

  public static final int item_pre_flight_check_fault = 0x7f0c01b5;

  public static final int item_preview_photo_easy_photos = 0x7f0c01b6;

  public static final int item_preview_selected_photos_easy_photos = 0x7f0c01b7;

  public static final int item_pull_down = 0x7f0c01b8;

  public static final int item_puzzle_easy_photos = 0x7f0c01b9;

  public static final int item_puzzle_selector_easy_photos = 0x7f0c01ba;

  public static final int item_puzzle_selector_preview_easy_photos = 0x7f0c01bb;

  public static final int item_rb_state = 0x7f0c01bc;

  public static final int item_register_company_info = 0x7f0c01bd;

  public static final int item_route_inner = 0x7f0c01be;

  public static final int item_routerec = 0x7f0c01bf;

  public static final int item_runway = 0x7f0c01c0;

  public static final int item_rv_photos_easy_photos = 0x7f0c01c1;

  public static final int item_ry_model_set = 0x7f0c01c2;

  public static final int item_search_layout = 0x7f0c01c3;

  public static final int item_searchs_info = 0x7f0c01c4;

  public static final int item_searchs_info_cloud = 0x7f0c01c5;

  public static final int item_serialport = 0x7f0c01c6;

  public static final int item_server_adsb = 0x7f0c01c7;

  public static final int item_server_drone = 0x7f0c01c8;

  public static final int item_show_imgview = 0x7f0c01c9;

  public static final int item_spcial_detail = 0x7f0c01ca;

  public static final int item_spcial_detail_pic = 0x7f0c01cb;

  public static final int item_statusbar_library = 0x7f0c01cc;

  public static final int item_taskmanager = 0x7f0c01cd;

  public static final int item_team_resources_information = 0x7f0c01ce;

  public static final int item_team_resources_team = 0x7f0c01cf;

  public static final int item_template_add_board = 0x7f0c01d0;

  public static final int item_temporary_look_duration = 0x7f0c01d1;

  public static final int item_text_receive = 0x7f0c01d2;

  public static final int item_text_send = 0x7f0c01d3;

  public static final int item_text_sticker_easy_photos = 0x7f0c01d4;

  public static final int item_title = 0x7f0c01d5;

  public static final int item_track_replay = 0x7f0c01d6;

  public static final int item_track_replay1 = 0x7f0c01d7;

  public static final int item_vertical = 0x7f0c01d8;

  public static final int item_vertical_inner = 0x7f0c01d9;

  public static final int item_video_receive = 0x7f0c01da;

  public static final int item_video_send = 0x7f0c01db;

  public static final int item_weight_data = 0x7f0c01dc;

  public static final int item_wifibeacon = 0x7f0c01dd;

  /**
   * The four kmldocumentmanager_ entries take 0x01de through 0x01e1, and the five landingreport_
   * entries that follow take 0x01e2 through 0x01e6.
   */
  public static final int kmldocumentmanager_dialog_multichoise = 0x7f0c01de;

  public static final int kmldocumentmanager_frag = 0x7f0c01df;

  public static final int kmldocumentmanager_item = 0x7f0c01e0;

  public static final int kmldocumentmanager_loading = 0x7f0c01e1;

  public static final int landingreport_add = 0x7f0c01e2;

  public static final int landingreport_container = 0x7f0c01e3;

  public static final int landingreport_details = 0x7f0c01e4;

  public static final int landingreport_item = 0x7f0c01e5;

  public static final int landingreport_list = 0x7f0c01e6;

  /**
   * The layout_ group spans 0x01e7 through 0x020b, thirty-seven values. layout_ads_b_info is first
   * because "ads" sorts below "amap" at the second letter.
   */
  public static final int layout_ads_b_info = 0x7f0c01e7;

  public static final int layout_amap = 0x7f0c01e8;

  public static final int layout_basepickerview = 0x7f0c01e9;

  public static final int layout_board_template = 0x7f0c01ea;

  public static final int layout_brush_setting = 0x7f0c01eb;

  public static final int layout_dialog_signature = 0x7f0c01ec;

  public static final int layout_directive_run = 0x7f0c01ed;

  public static final int layout_directive_run_recode = 0x7f0c01ee;

  public static final int layout_draw_item_view = 0x7f0c01ef;

  /**
   * layout_empty and its three suffixed forms hold 0x01f0 to 0x01f3. layout_null (0x01fb) and
   * layout_null_biandui (0x01fc) are separate constants further on.
   */
  public static final int layout_empty = 0x7f0c01f0;

  public static final int layout_empty_airportinfo = 0x7f0c01f1;

  public static final int layout_empty_cloud = 0x7f0c01f2;

  public static final int layout_empty_myevent = 0x7f0c01f3;

  public static final int layout_flytoolsmanager_pop = 0x7f0c01f4;

  public static final int layout_guide_view_text = 0x7f0c01f5;

  public static final int layout_img_msg_dialog = 0x7f0c01f6;

  public static final int layout_map_set_title = 0x7f0c01f7;

  public static final int layout_model_set = 0x7f0c01f8;

  public static final int layout_model_set_pop = 0x7f0c01f9;

  public static final int layout_more_ask_message_dialog = 0x7f0c01fa;

  public static final int layout_null = 0x7f0c01fb;

  public static final int layout_null_biandui = 0x7f0c01fc;

  public static final int layout_recycler_check_left = 0x7f0c01fd;

  public static final int layout_recycler_fly_log = 0x7f0c01fe;

  public static final int layout_recycler_fly_plan = 0x7f0c01ff;

  public static final int layout_remorks = 0x7f0c0200;

  public static final int layout_remorks_myevent = 0x7f0c0201;

  public static final int layout_submit_dynamic_event = 0x7f0c0202;

  /**
   * layout_tab and its five positional forms run from 0x0203 to 0x0208 in letter order: bottom,
   * left, right, segment, top. The alphabet, not screen position, sets this sequence.
   */
  public static final int layout_tab = 0x7f0c0203;

  public static final int layout_tab_bottom = 0x7f0c0204;

  public static final int layout_tab_left = 0x7f0c0205;

  public static final int layout_tab_right = 0x7f0c0206;

  public static final int layout_tab_segment = 0x7f0c0207;

  public static final int layout_tab_top = 0x7f0c0208;

  public static final int layout_text_view = 0x7f0c0209;

  public static final int layout_titlebar = 0x7f0c020a;

  public static final int layout_zyju_img_msg_dialog = 0x7f0c020b;

  public static final int lineedit_popup = 0x7f0c020c;

  public static final int lineup_board_item = 0x7f0c020d;

  public static final int lineup_board_panel = 0x7f0c020e;

  public static final int list_main_item = 0x7f0c020f;

  public static final int list_small_item = 0x7f0c0210;

  public static final int list_time = 0x7f0c0211;

  public static final int listview_header = 0x7f0c0212;

  public static final int loading_wait_dialog = 0x7f0c0213;

  public static final int lock_item = 0x7f0c0214;

  public static final int locktablecontentview = 0x7f0c0215;

  public static final int locktableview = 0x7f0c0216;

  /**
   * The logbook_ entries fill 0x0217 through 0x021e, eight values. logbook_layout (0x021a) and
   * logbook_layout_another (0x021b) come before logbook_leg_layout (0x021c) since 'a' is below
   * 'e'.
   */
  public static final int logbook_crew_layout = 0x7f0c0217;

  public static final int logbook_flight_time_layout = 0x7f0c0218;

  public static final int logbook_fuel_total_layout = 0x7f0c0219;

  public static final int logbook_layout = 0x7f0c021a;

  public static final int logbook_layout_another = 0x7f0c021b;

  public static final int logbook_leg_layout = 0x7f0c021c;

  public static final int logbook_pilot_report_layout = 0x7f0c021d;

  public static final int logbook_typeregtime_layout = 0x7f0c021e;

  /**
   * m3_ names sort before mapevent_popup because '3' (51) is below 'a' (97). They take 0x021f
   * through 0x0223. m3_alert_dialog and mtrl_alert_dialog (0x023b) are distinct constants despite
   * parallel names.
   */
  public static final int m3_alert_dialog = 0x7f0c021f;

  public static final int m3_alert_dialog_actions = 0x7f0c0220;

  public static final int m3_alert_dialog_title = 0x7f0c0221;

  public static final int m3_auto_complete_simple_item = 0x7f0c0222;

  public static final int m3_side_sheet_dialog = 0x7f0c0223;

  public static final int mapevent_popup = 0x7f0c0224;

  public static final int maplayer_switch = 0x7f0c0225;

  public static final int maplayer_switch_item = 0x7f0c0226;

  public static final int mapsearch_frag = 0x7f0c0227;

  public static final int mapsearch_item = 0x7f0c0228;

  /**
   * The material_ entries span 0x0229 through 0x0236, fourteen values. material_clock_ names
   * precede material_clockface_ ones since '_' is below 'f'.
   */
  public static final int material_chip_input_combo = 0x7f0c0229;

  public static final int material_clock_display = 0x7f0c022a;

  public static final int material_clock_display_divider = 0x7f0c022b;

  public static final int material_clock_period_toggle = 0x7f0c022c;

  public static final int material_clock_period_toggle_land = 0x7f0c022d;

  public static final int material_clockface_textview = 0x7f0c022e;

  public static final int material_clockface_view = 0x7f0c022f;

  public static final int material_radial_view_group = 0x7f0c0230;

  public static final int material_textinput_timepicker = 0x7f0c0231;

  public static final int material_time_chip = 0x7f0c0232;

  public static final int material_time_input = 0x7f0c0233;

  public static final int material_timepicker = 0x7f0c0234;

  public static final int material_timepicker_dialog = 0x7f0c0235;

  public static final int material_timepicker_textinput_display = 0x7f0c0236;

  public static final int media_controller = 0x7f0c0237;

  public static final int message_dialog = 0x7f0c0238;

  public static final int more_panel_view = 0x7f0c0239;

  public static final int mountitem = 0x7f0c023a;

  /**
   * The mtrl_ group holds thirty-two values, 0x023b through 0x025a. Its calendar, picker and
   * alert_dialog subgroups are each contiguous inside that run.
   */
  public static final int mtrl_alert_dialog = 0x7f0c023b;

  public static final int mtrl_alert_dialog_actions = 0x7f0c023c;

  public static final int mtrl_alert_dialog_title = 0x7f0c023d;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c023e;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c023f;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0240;

  public static final int mtrl_auto_complete_simple_item = 0x7f0c0241;

  public static final int mtrl_calendar_day = 0x7f0c0242;

  /**
   * mtrl_calendar_day_of_week (0x0243) and mtrl_calendar_days_of_week (0x0244) differ by one
   * letter. The singular form sorts first because '_' is below 's'.
   */
  public static final int mtrl_calendar_day_of_week = 0x7f0c0243;

  public static final int mtrl_calendar_days_of_week = 0x7f0c0244;

  public static final int mtrl_calendar_horizontal = 0x7f0c0245;

  public static final int mtrl_calendar_month = 0x7f0c0246;

  public static final int mtrl_calendar_month_labeled = 0x7f0c0247;

  public static final int mtrl_calendar_month_navigation = 0x7f0c0248;

  public static final int mtrl_calendar_months = 0x7f0c0249;

  public static final int mtrl_calendar_vertical = 0x7f0c024a;

  public static final int mtrl_calendar_year = 0x7f0c024b;

  public static final int mtrl_layout_snackbar = 0x7f0c024c;

  public static final int mtrl_layout_snackbar_include = 0x7f0c024d;

  public static final int mtrl_navigation_rail_item = 0x7f0c024e;

  public static final int mtrl_picker_actions = 0x7f0c024f;

  public static final int mtrl_picker_dialog = 0x7f0c0250;

  public static final int mtrl_picker_fullscreen = 0x7f0c0251;

  public static final int mtrl_picker_header_dialog = 0x7f0c0252;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c0253;

  public static final int mtrl_picker_header_selection_text = 0x7f0c0254;

  public static final int mtrl_picker_header_title_text = 0x7f0c0255;

  public static final int mtrl_picker_header_toggle = 0x7f0c0256;

  public static final int mtrl_picker_text_input_date = 0x7f0c0257;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c0258;

  public static final int mtrl_search_bar = 0x7f0c0259;

  public static final int mtrl_search_view = 0x7f0c025a;

  public static final int mycollect_time_item = 0x7f0c025b;

  public static final int mylists = 0x7f0c025c;

  public static final int myweather_rec_item = 0x7f0c025d;

  public static final int navigation_item = 0x7f0c025e;

  public static final int new_fragment_weather_layout = 0x7f0c025f;

  /**
   * The notification_ entries take 0x0260 through 0x026e, fifteen values; the eleven
   * notification_template_ names fill 0x0264 to 0x026e.
   */
  public static final int notification_action = 0x7f0c0260;

  public static final int notification_action_tombstone = 0x7f0c0261;

  public static final int notification_media_action = 0x7f0c0262;

  public static final int notification_media_cancel_action = 0x7f0c0263;

  public static final int notification_template_big_media = 0x7f0c0264;

  public static final int notification_template_big_media_custom = 0x7f0c0265;

  public static final int notification_template_big_media_narrow = 0x7f0c0266;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c0267;

  public static final int notification_template_custom_big = 0x7f0c0268;

  public static final int notification_template_icon_group = 0x7f0c0269;

  public static final int notification_template_lines_media = 0x7f0c026a;

  public static final int notification_template_media = 0x7f0c026b;

  public static final int notification_template_media_custom = 0x7f0c026c;

  public static final int notification_template_part_chronometer = 0x7f0c026d;

  public static final int notification_template_part_time = 0x7f0c026e;

  public static final int obstacle_detail = 0x7f0c026f;

  public static final int option_list_item = 0x7f0c0270;

  /**
   * The five pager_item_ names follow the letters of the number words, not their meaning: five
   * 0x0271, four 0x0272, one 0x0273, three 0x0274, two 0x0275. A page's layout therefore cannot be
   * found by adding its index to a base value.
   */
  public static final int pager_item_five = 0x7f0c0271;

  public static final int pager_item_four = 0x7f0c0272;

  public static final int pager_item_one = 0x7f0c0273;

  public static final int pager_item_three = 0x7f0c0274;

  public static final int pager_item_two = 0x7f0c0275;

  public static final int pdf_layout = 0x7f0c0276;

  public static final int permissionx_default_dialog_layout = 0x7f0c0277;

  public static final int permissionx_permission_item = 0x7f0c0278;

  public static final int pickerview_options = 0x7f0c0279;

  public static final int pickerview_time = 0x7f0c027a;

  /**
   * The second departure from name order. mivenia_edit (0x027b) and mivenia_edit_item (0x027c)
   * would fall between message_dialog (0x0238) and more_panel_view (0x0239) by their bytes, but
   * they sit after pickerview_time.
   */
  public static final int mivenia_edit = 0x7f0c027b;

  public static final int mivenia_edit_item = 0x7f0c027c;

  public static final int playback_controller = 0x7f0c027d;

  public static final int playback_frag = 0x7f0c027e;

  public static final int playback_item = 0x7f0c027f;

  public static final int plotting_group_item = 0x7f0c0280;

  /**
   * popu_2_line (0x0281) precedes popup_more_options (0x0282) because '_' (95) is below 'p' (112).
   */
  public static final int popu_2_line = 0x7f0c0281;

  public static final int popup_more_options = 0x7f0c0282;

  public static final int progress_dialog = 0x7f0c0283;

  public static final int progress_wait_dialog_view = 0x7f0c0284;

  /**
   * The four qmui_ entries occupy 0x0285 through 0x0288.
   */
  public static final int qmui_bottom_sheet_dialog = 0x7f0c0285;

  public static final int qmui_common_list_item = 0x7f0c0286;

  public static final int qmui_empty_view = 0x7f0c0287;

  public static final int qmui_group_list_section_layout = 0x7f0c0288;

  /**
   * The recycle_ entries fill 0x0289 through 0x029d, twenty-one values. All of them come before
   * the five recycler_ entries (0x029e to 0x02a2) because '_' is below 'r'.
   */
  public static final int recycle_add_area_item = 0x7f0c0289;

  public static final int recycle_add_line_item = 0x7f0c028a;

  public static final int recycle_ads_icon_item = 0x7f0c028b;

  public static final int recycle_flight_draws_item = 0x7f0c028c;

  public static final int recycle_flight_part_notice_show_airplan_item = 0x7f0c028d;

  /**
   * recycle_flight_playback_item (0x028e) and recycle_flight_playback_item1 (0x028f) are adjacent;
   * the unsuffixed name is a prefix of the other and sorts first.
   */
  public static final int recycle_flight_playback_item = 0x7f0c028e;

  public static final int recycle_flight_playback_item1 = 0x7f0c028f;

  public static final int recycle_flight_points_notice_item = 0x7f0c0290;

  public static final int recycle_flight_points_notice_short_item = 0x7f0c0291;

  public static final int recycle_item_compute_top = 0x7f0c0292;

  public static final int recycle_item_map_search = 0x7f0c0293;

  public static final int recycle_item_more_menus_top = 0x7f0c0294;

  public static final int recycle_item_my_weather = 0x7f0c0295;

  public static final int recycle_item_navigable_airport = 0x7f0c0296;

  public static final int recycle_item_navigable_airport_obstacles = 0x7f0c0297;

  public static final int recycle_item_navigable_airport_regulations = 0x7f0c0298;

  public static final int recycle_media_list_item = 0x7f0c0299;

  public static final int recycle_queue_area_itm = 0x7f0c029a;

  public static final int recycle_queue_line_item = 0x7f0c029b;

  public static final int recycle_special_left_item = 0x7f0c029c;

  public static final int recycle_special_right_item = 0x7f0c029d;

  public static final int recycler_fly_record_item = 0x7f0c029e;

  public static final int recycler_media_list_footer = 0x7f0c029f;

  public static final int recycler_media_list_header = 0x7f0c02a0;

  public static final int recycler_swipe_view_item = 0x7f0c02a1;

  public static final int recycler_swipe_view_load_more = 0x7f0c02a2;

  public static final int revocation_layout = 0x7f0c02a3;

  /**
   * Six routeplan_ names (0x02a4 to 0x02a9) come before the two routeplanresult_ names (0x02aa,
   * 0x02ab), since '_' is below 'r'. routepointedit_frag (0x02ac) follows both, since 'l' is below
   * 'o'.
   */
  public static final int routeplan_button_popup = 0x7f0c02a4;

  public static final int routeplan_dialog_edit = 0x7f0c02a5;

  public static final int routeplan_frag = 0x7f0c02a6;

  public static final int routeplan_item_edit = 0x7f0c02a7;

  public static final int routeplan_item_group = 0x7f0c02a8;

  public static final int routeplan_item_search = 0x7f0c02a9;

  public static final int routeplanresult_frag = 0x7f0c02aa;

  public static final int routeplanresult_item = 0x7f0c02ab;

  public static final int routepointedit_frag = 0x7f0c02ac;

  public static final int runway_dataentry = 0x7f0c02ad;

  public static final int runway_header = 0x7f0c02ae;

  public static final int satellite_item = 0x7f0c02af;

  /**
   * The scanner_ entries take 0x02b0 through 0x02b6, seven values. scanner_item_5ga (0x02b2) leads
   * the item forms because '5' (53) is below any letter.
   */
  public static final int scanner_details = 0x7f0c02b0;

  public static final int scanner_frag = 0x7f0c02b1;

  public static final int scanner_item_5ga = 0x7f0c02b2;

  public static final int scanner_item_adsb = 0x7f0c02b3;

  public static final int scanner_item_beacon = 0x7f0c02b4;

  public static final int scanner_item_beidou = 0x7f0c02b5;

  public static final int scanner_item_drone = 0x7f0c02b6;

  public static final int scenes_fragment = 0x7f0c02b7;

  public static final int select_dialog_item_material = 0x7f0c02b8;

  public static final int select_dialog_multichoice_material = 0x7f0c02b9;

  public static final int select_dialog_singlechoice_material = 0x7f0c02ba;

  /**
   * The setting_ group spans 0x02bb through 0x02c6, twelve values.
   */
  public static final int setting_airport_runway = 0x7f0c02bb;

  public static final int setting_airport_track = 0x7f0c02bc;

  public static final int setting_distance_ring = 0x7f0c02bd;

  public static final int setting_location_logcat = 0x7f0c02be;

  public static final int setting_mode = 0x7f0c02bf;

  public static final int setting_plot_data_sync = 0x7f0c02c0;

  public static final int setting_search_engine = 0x7f0c02c1;

  public static final int setting_speed_line = 0x7f0c02c2;

  public static final int setting_temporary_look = 0x7f0c02c3;

  public static final int setting_threshold = 0x7f0c02c4;

  public static final int setting_unified_cancellation = 0x7f0c02c5;

  public static final int setting_unit = 0x7f0c02c6;

  public static final int shareoperator_dialog = 0x7f0c02c7;

  public static final int show_battery_view = 0x7f0c02c8;

  public static final int singlechoice_item = 0x7f0c02c9;

  public static final int singlechoice_item_header = 0x7f0c02ca;

  /**
   * The two srl_ entries (0x02cb, 0x02cc) come before support_simple_spinner_dropdown_item because
   * 'r' is below 'u'.
   */
  public static final int srl_classics_footer = 0x7f0c02cb;

  public static final int srl_classics_header = 0x7f0c02cc;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c02cd;

  public static final int task_default_layout = 0x7f0c02ce;

  public static final int task_item = 0x7f0c02cf;

  public static final int tbs_layout = 0x7f0c02d0;

  /**
   * The three time_calculation_ entries run 0x02d1 to 0x02d3, activity before history_dialog
   * before history_item.
   */
  public static final int time_calculation_activity = 0x7f0c02d1;

  public static final int time_calculation_history_dialog = 0x7f0c02d2;

  public static final int time_calculation_history_item = 0x7f0c02d3;

  public static final int title_bar_layout = 0x7f0c02d4;

  public static final int toast_layout = 0x7f0c02d5;

  public static final int tooltip_menu_hint = 0x7f0c02d6;

  public static final int top_defaults_view_color_picker_popup = 0x7f0c02d7;

  public static final int txt_player = 0x7f0c02d8;

  /**
   * ui_dialog (0x02d9) and ui_dialog_myevent (0x02da) are adjacent, following the same
   * bare-then-suffixed pattern as the other _myevent pairs.
   */
  public static final int ui_dialog = 0x7f0c02d9;

  public static final int ui_dialog_myevent = 0x7f0c02da;

  public static final int unlock_item = 0x7f0c02db;

  public static final int update_dialog = 0x7f0c02dc;

  public static final int utils_toast_view = 0x7f0c02dd;

  public static final int view_guide = 0x7f0c02de;

  public static final int view_line = 0x7f0c02df;

  public static final int view_temporary_look_back = 0x7f0c02e0;

  public static final int view_video_player = 0x7f0c02e1;

  public static final int vtm_efb_map_view = 0x7f0c02e2;

  public static final int windmeter_act = 0x7f0c02e3;

  public static final int word_layout = 0x7f0c02e4;

  public static final int xlog_item = 0x7f0c02e5;

  /**
   * This final field holds the highest value, 0x7f0c02e6. Its offset 0x2e6 is 742, so the offsets
   * from zero through this one account for every field with none skipped.
   */
  public static final int zxl_camera_scan = 0x7f0c02e6;

  /**
   * With this constructor private and no other constructor declared, code outside the class cannot
   * create an instance. Since no field belongs to an instance, an object would hold nothing
   * anyway. The empty body performs no work.
   */
  private R$layout() {
  }
}
