/*
 * Defines a fixed table of named int constants, each a public static final int set from a hex
 * literal, inside one class that cannot be instantiated. The values rise by one from each field to
 * the next, from 0x7f060000 at the top to 0x7f0605a7 at the bottom, so no two names share a value
 * and any value in that range maps back to one name. There is no behaviour and no mutable state,
 * so the fields can be read in any order from any thread. Each field is a compile-time constant,
 * so Java copies its value into every class that refers to it when that class is compiled.
 */
package com.brilator.views;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated, and its
 * fields are reached statically, as in R$color.GRAY. The dollar sign is part of this top-level
 * class's own identifier, not a nested-class separator.
 */
public final class R$color {
  /**
   * First entry, holding the base value; every later field adds one to its predecessor. Because
   * these are constant variables, a changed value reaches other classes only when they are
   * recompiled, since they hold a copied literal, not a field lookup. This name, color_FFB54C and
   * color_ffb54c are three distinct identifiers with three distinct values: 0x7f060000, 0x7f060158
   * and 0x7f060179.
   */
  public static final int FFB54C = 0x7f060000;

  /**
   * Java identifiers are case-sensitive, so GRAY here (0x7f060001) and gray further down
   * (0x7f0601f5) are separate constants. Picking the wrong spelling compiles cleanly but yields
   * the other value.
   */
  public static final int GRAY = 0x7f060001;

  /**
   * Unrelated to strokeColor and gray_stroke, which sit later in the list with their own values.
   */
  public static final int Stroke = 0x7f060002;

  /**
   * Distinct from text_color, text_black and the other lower-case text_ names; only this spelling
   * yields 0x7f060003.
   */
  public static final int Text = 0x7f060003;

  public static final int WES = 0x7f060004;

  /**
   * Identifiers may legally begin with an underscore, and the plain ASCII sort puts the
   * underscore-led names of this group after the capitalised names above and before the lower-case
   * names below. The values still follow declaration order: this group runs from 0x7f060005 to
   * 0x7f06000b.
   */
  public static final int _xpopup_content_color = 0x7f060005;

  public static final int _xpopup_dark_color = 0x7f060006;

  public static final int _xpopup_light_color = 0x7f060007;

  public static final int _xpopup_list_dark_divider = 0x7f060008;

  public static final int _xpopup_list_divider = 0x7f060009;

  public static final int _xpopup_title_color = 0x7f06000a;

  public static final int _xpopup_white_color = 0x7f06000b;

  /**
   * Starts a long run of names sharing one prefix; each still gets its own consecutive value. This
   * one is 0x7f06000c and the run ends with abc_tint_switch_track at 0x7f060024.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000c;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000d;

  public static final int abc_btn_colored_borderless_text_material = 0x7f06000e;

  public static final int abc_btn_colored_text_material = 0x7f06000f;

  public static final int abc_color_highlight_material = 0x7f060010;

  public static final int abc_decor_view_status_guard = 0x7f060011;

  public static final int abc_decor_view_status_guard_light = 0x7f060012;

  public static final int abc_hint_foreground_material_dark = 0x7f060013;

  public static final int abc_hint_foreground_material_light = 0x7f060014;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060015;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060016;

  public static final int abc_primary_text_material_dark = 0x7f060017;

  public static final int abc_primary_text_material_light = 0x7f060018;

  public static final int abc_search_url_text = 0x7f060019;

  public static final int abc_search_url_text_normal = 0x7f06001a;

  public static final int abc_search_url_text_pressed = 0x7f06001b;

  public static final int abc_search_url_text_selected = 0x7f06001c;

  public static final int abc_secondary_text_material_dark = 0x7f06001d;

  public static final int abc_secondary_text_material_light = 0x7f06001e;

  public static final int abc_tint_btn_checkable = 0x7f06001f;

  public static final int abc_tint_default = 0x7f060020;

  public static final int abc_tint_edittext = 0x7f060021;

  public static final int abc_tint_seek_thumb = 0x7f060022;

  public static final int abc_tint_spinner = 0x7f060023;

  public static final int abc_tint_switch_track = 0x7f060024;

  public static final int accent_material_dark = 0x7f060025;

  public static final int accent_material_light = 0x7f060026;

  public static final int album_item_count_easy_photos = 0x7f060027;

  public static final int album_item_name_easy_photos = 0x7f060028;

  public static final int album_items_background_easy_photos = 0x7f060029;

  public static final int androidx_core_ripple_material_light = 0x7f06002a;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06002b;

  public static final int app_color_blue = 0x7f06002c;

  public static final int app_color_blue_2 = 0x7f06002d;

  public static final int app_color_blue_2_disabled = 0x7f06002e;

  public static final int app_color_blue_2_pressed = 0x7f06002f;

  public static final int app_color_blue_3 = 0x7f060030;

  public static final int app_color_blue_3_disabled = 0x7f060031;

  public static final int app_color_blue_3_pressed = 0x7f060032;

  public static final int app_color_blue_disabled = 0x7f060033;

  public static final int app_color_blue_pressed = 0x7f060034;

  public static final int app_color_theme_1 = 0x7f060035;

  public static final int app_color_theme_2 = 0x7f060036;

  public static final int app_color_theme_3 = 0x7f060037;

  public static final int app_color_theme_4 = 0x7f060038;

  public static final int app_color_theme_5 = 0x7f060039;

  public static final int app_color_theme_6 = 0x7f06003a;

  public static final int app_color_theme_7 = 0x7f06003b;

  public static final int app_color_theme_8 = 0x7f06003c;

  public static final int app_color_theme_9 = 0x7f06003d;

  public static final int background_floating_material_dark = 0x7f06003e;

  public static final int background_floating_material_light = 0x7f06003f;

  public static final int background_material_dark = 0x7f060040;

  public static final int background_material_light = 0x7f060041;

  /**
   * bantoum and bantoum_main differ only by a suffix, and their values are adjacent: 0x7f060042
   * and 0x7f060043.
   */
  public static final int bantoum = 0x7f060042;

  public static final int bantoum_main = 0x7f060043;

  public static final int bar_divider = 0x7f060044;

  public static final int beijin = 0x7f060045;

  public static final int bg = 0x7f060046;

  public static final int bg2C2C2C = 0x7f060047;

  public static final int bg_1 = 0x7f060048;

  public static final int bg_app = 0x7f060049;

  public static final int bg_bantoum = 0x7f06004a;

  public static final int bg_bantoumin = 0x7f06004b;

  public static final int bg_butoum = 0x7f06004c;

  public static final int bg_button_red_normal = 0x7f06004d;

  public static final int bg_button_red_pressed = 0x7f06004e;

  public static final int bg_button_yellow_normal = 0x7f06004f;

  public static final int bg_common = 0x7f060050;

  public static final int bg_line = 0x7f060051;

  public static final int bg_login = 0x7f060052;

  public static final int bg_map_bt = 0x7f060053;

  public static final int bg_nav_bar = 0x7f060054;

  public static final int bg_text_green = 0x7f060055;

  public static final int bg_toum = 0x7f060056;

  public static final int bg_toum10 = 0x7f060057;

  public static final int bg_toumin80 = 0x7f060058;

  public static final int black = 0x7f060059;

  public static final int black1 = 0x7f06005a;

  /**
   * Names here sort by character, not by number, so black10 comes straight after black1 and before
   * black15. For example, black45 at 0x7f060062 is followed by black5 at 0x7f060063 and then
   * black50 at 0x7f060064.
   */
  public static final int black10 = 0x7f06005b;

  public static final int black15 = 0x7f06005c;

  public static final int black20 = 0x7f06005d;

  public static final int black25 = 0x7f06005e;

  public static final int black30 = 0x7f06005f;

  public static final int black35 = 0x7f060060;

  public static final int black40 = 0x7f060061;

  public static final int black45 = 0x7f060062;

  /**
   * Placed after black45 because the character '5' followed by nothing sorts before "50". A lookup
   * by the numeric suffix therefore cannot assume the values grow with that suffix.
   */
  public static final int black5 = 0x7f060063;

  public static final int black50 = 0x7f060064;

  public static final int black55 = 0x7f060065;

  public static final int black60 = 0x7f060066;

  public static final int black65 = 0x7f060067;

  public static final int black70 = 0x7f060068;

  public static final int black75 = 0x7f060069;

  public static final int black80 = 0x7f06006a;

  public static final int black85 = 0x7f06006b;

  public static final int black90 = 0x7f06006c;

  public static final int black95 = 0x7f06006d;

  /**
   * black_20 (0x7f06006e) and black20 (0x7f06005d) are different constants, separated only by the
   * underscore.
   */
  public static final int black_20 = 0x7f06006e;

  public static final int black_222222 = 0x7f06006f;

  public static final int black_555555 = 0x7f060070;

  /**
   * black_585858 here and color_585858 later share a suffix but not a value: 0x7f060071 against
   * 0x7f060141.
   */
  public static final int black_585858 = 0x7f060071;

  public static final int black_font_color = 0x7f060072;

  public static final int black_overlay = 0x7f060073;

  public static final int blue = 0x7f060074;

  /**
   * blueSky (0x7f060075) and colorBlueSky (0x7f0600c1) are independent entries despite the shared
   * stem.
   */
  public static final int blueSky = 0x7f060075;

  public static final int blue_3A82FF = 0x7f060076;

  public static final int blue_6a79ff = 0x7f060077;

  public static final int blue_light_background = 0x7f060078;

  public static final int blue_text = 0x7f060079;

  public static final int border_color = 0x7f06007a;

  public static final int bright_foreground_disabled_material_dark = 0x7f06007b;

  public static final int bright_foreground_disabled_material_light = 0x7f06007c;

  public static final int bright_foreground_inverse_material_dark = 0x7f06007d;

  public static final int bright_foreground_inverse_material_light = 0x7f06007e;

  public static final int bright_foreground_material_dark = 0x7f06007f;

  public static final int bright_foreground_material_light = 0x7f060080;

  public static final int bt_white = 0x7f060081;

  public static final int btn_filled_blue_bg_disabled = 0x7f060082;

  public static final int btn_filled_blue_bg_normal = 0x7f060083;

  public static final int btn_filled_blue_bg_pressed = 0x7f060084;

  public static final int btn_ghost_blue_border_disabled = 0x7f060085;

  public static final int btn_ghost_blue_border_normal = 0x7f060086;

  public static final int btn_ghost_blue_border_pressed = 0x7f060087;

  public static final int btn_ghost_blue_text_disabled = 0x7f060088;

  public static final int btn_ghost_blue_text_normal = 0x7f060089;

  public static final int btn_ghost_blue_text_pressed = 0x7f06008a;

  public static final int button_material_dark = 0x7f06008b;

  public static final int button_material_light = 0x7f06008c;

  public static final int c_1f90e6 = 0x7f06008d;

  public static final int c_3333 = 0x7f06008e;

  public static final int c_4ad628 = 0x7f06008f;

  public static final int c_6666 = 0x7f060090;

  public static final int c_7786 = 0x7f060091;

  public static final int c_C7 = 0x7f060092;

  public static final int c_b2b2b2 = 0x7f060093;

  public static final int c_e406 = 0x7f060094;

  public static final int c_e7e7e7 = 0x7f060095;

  public static final int c_ff26 = 0x7f060096;

  public static final int c_ff8f4c = 0x7f060097;

  public static final int c_gaap_airport = 0x7f060098;

  public static final int c_gaap_way = 0x7f060099;

  public static final int c_search_tv = 0x7f06009a;

  public static final int calendar_background = 0x7f06009b;

  public static final int calendar_zhe_day = 0x7f06009c;

  public static final int call_notification_answer_color = 0x7f06009d;

  public static final int call_notification_decline_color = 0x7f06009e;

  public static final int camera_scan_navigation_bar_color = 0x7f06009f;

  public static final int camera_scan_status_bar_color = 0x7f0600a0;

  public static final int cancel_account_body = 0x7f0600a1;

  public static final int cancel_account_btn_text = 0x7f0600a2;

  public static final int cancel_account_divider = 0x7f0600a3;

  public static final int cancel_account_footer = 0x7f0600a4;

  public static final int cancel_account_hint = 0x7f0600a5;

  public static final int cancel_account_link = 0x7f0600a6;

  public static final int cancel_account_title = 0x7f0600a7;

  public static final int cardview_dark_background = 0x7f0600a8;

  public static final int cardview_light_background = 0x7f0600a9;

  public static final int cardview_shadow_end_color = 0x7f0600aa;

  public static final int cardview_shadow_start_color = 0x7f0600ab;

  public static final int coloEditext = 0x7f0600ac;

  /**
   * color2A2B2D (0x7f0600ad) and color_2A2B2D (0x7f06013c) differ only by an underscore and carry
   * different values.
   */
  public static final int color2A2B2D = 0x7f0600ad;

  public static final int color88172538 = 0x7f0600ae;

  public static final int color99 = 0x7f0600af;

  public static final int colorAccent = 0x7f0600b0;

  public static final int colorAccent_delete = 0x7f0600b1;

  public static final int colorAddLogBg = 0x7f0600b2;

  public static final int colorAirport_runway = 0x7f0600b3;

  public static final int colorAirport_runway_2 = 0x7f0600b4;

  public static final int colorAirport_runway_bg = 0x7f0600b5;

  public static final int colorAirport_runway_bg_1 = 0x7f0600b6;

  public static final int colorAirport_runway_bg_2 = 0x7f0600b7;

  public static final int colorBgAirportTitle = 0x7f0600b8;

  public static final int colorBgBoard = 0x7f0600b9;

  public static final int colorBgContent = 0x7f0600ba;

  public static final int colorBgLayer = 0x7f0600bb;

  public static final int colorBgSetting = 0x7f0600bc;

  public static final int colorBgSettingNor = 0x7f0600bd;

  public static final int colorBgTopTitle = 0x7f0600be;

  public static final int colorBgchart = 0x7f0600bf;

  public static final int colorBlack = 0x7f0600c0;

  public static final int colorBlueSky = 0x7f0600c1;

  public static final int colorBlueText = 0x7f0600c2;

  public static final int colorBottomBg = 0x7f0600c3;

  public static final int colorCloud = 0x7f0600c4;

  public static final int colorCloudShallow = 0x7f0600c5;

  public static final int colorColorSpecialTitle = 0x7f0600c6;

  public static final int colorComputeBack = 0x7f0600c7;

  public static final int colorComputeBg = 0x7f0600c8;

  public static final int colorComputeNumColor = 0x7f0600c9;

  public static final int colorComputeTitleBg = 0x7f0600ca;

  public static final int colorComputerResult = 0x7f0600cb;

  public static final int colorDivier = 0x7f0600cc;

  public static final int colorDrawingBoardBg = 0x7f0600cd;

  public static final int colorEDEFF2 = 0x7f0600ce;

  /**
   * Sits between colorEDEFF2 and colorFlyStatus, outside the alphabetical order its neighbours
   * follow, yet its value 0x7f0600cf still continues the one-step sequence. The values track
   * declaration position, not name order, so re-sorting the lines without renumbering would break
   * that sequence.
   */
  public static final int colorBrateRixPoP = 0x7f0600cf;

  public static final int colorFlyStatus = 0x7f0600d0;

  public static final int colorGray3 = 0x7f0600d1;

  public static final int colorGray6 = 0x7f0600d2;

  public static final int colorGrayA = 0x7f0600d3;

  public static final int colorGrayD = 0x7f0600d4;

  public static final int colorGrayTranslucent = 0x7f0600d5;

  public static final int colorGreen = 0x7f0600d6;

  public static final int colorGreenLinSetting = 0x7f0600d7;

  public static final int colorGreen_modify = 0x7f0600d8;

  public static final int colorGreyDivier = 0x7f0600d9;

  public static final int colorLand = 0x7f0600da;

  public static final int colorLogTime = 0x7f0600db;

  public static final int colorMapItem = 0x7f0600dc;

  public static final int colorName = 0x7f0600dd;

  public static final int colorNightAddLogBg = 0x7f0600de;

  public static final int colorNightAddLogEditBg = 0x7f0600df;

  public static final int colorNightAddLogEditText = 0x7f0600e0;

  public static final int colorNightAddLogSwitch = 0x7f0600e1;

  public static final int colorNightAddLogTitle = 0x7f0600e2;

  public static final int colorNightCheckListBg = 0x7f0600e3;

  public static final int colorNightCheckMenuBg = 0x7f0600e4;

  public static final int colorNightCheckMenuBgNo = 0x7f0600e5;

  public static final int colorNightCheckMenuTextNo = 0x7f0600e6;

  public static final int colorNightCheckRightText = 0x7f0600e7;

  public static final int colorNightDataText = 0x7f0600e8;

  public static final int colorNightFlyLog = 0x7f0600e9;

  public static final int colorNightFlyLogCanlendarViewBg = 0x7f0600ea;

  public static final int colorNightFlyLogGroupText = 0x7f0600eb;

  public static final int colorNightFlyLogItemBg = 0x7f0600ec;

  public static final int colorNightFlyLogItemContent = 0x7f0600ed;

  public static final int colorNightFlyLogItemTitle = 0x7f0600ee;

  public static final int colorNightFlyLogMonth = 0x7f0600ef;

  public static final int colorNightFlyLogMonthText = 0x7f0600f0;

  public static final int colorNightFlyLogWeek = 0x7f0600f1;

  public static final int colorNightFlyLogYear = 0x7f0600f2;

  public static final int colorNightFlyLogYearMonth = 0x7f0600f3;

  public static final int colorNightFlyRecordText = 0x7f0600f4;

  public static final int colorNightSpecialMenuBg = 0x7f0600f5;

  public static final int colorNightSpecialSearchBg = 0x7f0600f6;

  public static final int colorNightToolBg = 0x7f0600f7;

  public static final int colorNightToolImgBg = 0x7f0600f8;

  public static final int colorNightToolMediaText = 0x7f0600f9;

  public static final int colorNightToolText = 0x7f0600fa;

  public static final int colorPlanAddTopTitle = 0x7f0600fb;

  public static final int colorPlanListDamage = 0x7f0600fc;

  public static final int colorPlotingBgContent = 0x7f0600fd;

  public static final int colorPointDialog = 0x7f0600fe;

  public static final int colorPointOk = 0x7f0600ff;

  public static final int colorPointText = 0x7f060100;

  public static final int colorPrimary = 0x7f060101;

  public static final int colorPrimaryDark = 0x7f060102;

  public static final int colorRadioButton = 0x7f060103;

  public static final int colorSearchLatLng = 0x7f060104;

  public static final int colorSetting = 0x7f060105;

  public static final int colorSettingBg = 0x7f060106;

  public static final int colorSettingLight = 0x7f060107;

  public static final int colorSettingsEditext = 0x7f060108;

  public static final int colorSettingsEditextServer = 0x7f060109;

  public static final int colorSettingsLeft = 0x7f06010a;

  public static final int colorSettingsLeft1 = 0x7f06010b;

  public static final int colorSettingsLeft2 = 0x7f06010c;

  public static final int colorSettingsSeekbar = 0x7f06010d;

  public static final int colorSettingsSeekbar1 = 0x7f06010e;

  public static final int colorSettingsSeekbar2 = 0x7f06010f;

  public static final int colorSettingsServerDialogbg = 0x7f060110;

  public static final int colorSettingsText = 0x7f060111;

  public static final int colorSettingsTitleText = 0x7f060112;

  public static final int colorSettings_line = 0x7f060113;

  public static final int colorSettingsbgText = 0x7f060114;

  public static final int colorShade = 0x7f060115;

  public static final int colorSituationHint = 0x7f060116;

  public static final int colorSpare = 0x7f060117;

  public static final int colorTakeOff = 0x7f060118;

  public static final int colorTextBgNoSelect = 0x7f060119;

  public static final int colorTextBgSelect = 0x7f06011a;

  public static final int colorTextBottomBgNoSelect = 0x7f06011b;

  public static final int colorTextBottomMapBg1 = 0x7f06011c;

  public static final int colorTheme = 0x7f06011d;

  public static final int colorThemeMore = 0x7f06011e;

  public static final int colorThemeTranslucent = 0x7f06011f;

  public static final int colorTimerNoOk = 0x7f060120;

  public static final int colorTitle = 0x7f060121;

  public static final int colorTitleDataSync = 0x7f060122;

  public static final int colorTitleItemClicked = 0x7f060123;

  public static final int colorTitleItemTheme = 0x7f060124;

  public static final int colorTitleItemTheme_1 = 0x7f060125;

  public static final int colorTitleItemTheme_50 = 0x7f060126;

  public static final int colorTitleItemTheme_51 = 0x7f060127;

  public static final int colorTitleItemTheme_52 = 0x7f060128;

  public static final int colorTitleTheme = 0x7f060129;

  public static final int colorTitleThemeDialog = 0x7f06012a;

  public static final int colorTopText = 0x7f06012b;

  public static final int colorTranslucent = 0x7f06012c;

  public static final int colorTranslucent1 = 0x7f06012d;

  public static final int colorWeatherTitle = 0x7f06012e;

  /**
   * colorWhite, white and color_FFFFFF are three separate constants (0x7f06012f, 0x7f060585 and
   * 0x7f060159); nothing in the class ties one to another.
   */
  public static final int colorWhite = 0x7f06012f;

  public static final int colorWhite30 = 0x7f060130;

  public static final int colorWhiteComputerFrist = 0x7f060131;

  public static final int color_0c8be8 = 0x7f060132;

  public static final int color_141418 = 0x7f060133;

  public static final int color_1C1C1C = 0x7f060134;

  public static final int color_1a1a1a = 0x7f060135;

  /**
   * color_24282E and color_24282e just below differ only in letter case and hold 0x7f060137 and
   * 0x7f060138. Code that builds a name at runtime, for example through reflection, must match the
   * case exactly.
   */
  public static final int color_23252E = 0x7f060136;

  public static final int color_24282E = 0x7f060137;

  public static final int color_24282e = 0x7f060138;

  public static final int color_253f5b = 0x7f060139;

  public static final int color_26EFF0F1 = 0x7f06013a;

  public static final int color_298dfd = 0x7f06013b;

  public static final int color_2A2B2D = 0x7f06013c;

  public static final int color_34 = 0x7f06013d;

  public static final int color_343434 = 0x7f06013e;

  public static final int color_3B3C3C = 0x7f06013f;

  public static final int color_434343 = 0x7f060140;

  public static final int color_585858 = 0x7f060141;

  public static final int color_676767 = 0x7f060142;

  public static final int color_6A6B70 = 0x7f060143;

  public static final int color_737373 = 0x7f060144;

  public static final int color_74787f = 0x7f060145;

  public static final int color_858c97 = 0x7f060146;

  public static final int color_868D96 = 0x7f060147;

  public static final int color_909090 = 0x7f060148;

  public static final int color_919599 = 0x7f060149;

  public static final int color_979797 = 0x7f06014a;

  public static final int color_999999 = 0x7f06014b;

  public static final int color_9c = 0x7f06014c;

  public static final int color_9c9c9c = 0x7f06014d;

  public static final int color_A5A8AC = 0x7f06014e;

  public static final int color_C2C2C2 = 0x7f06014f;

  public static final int color_C9AA69 = 0x7f060150;

  public static final int color_E6E6E6 = 0x7f060151;

  /**
   * color_EF603B (0x7f060152) and color_ef603b (0x7f060168) are another pair that differs only in
   * case; each resolves to its own value.
   */
  public static final int color_EF603B = 0x7f060152;

  public static final int color_EFF0F1 = 0x7f060153;

  public static final int color_F8F8F8 = 0x7f060154;

  public static final int color_FBFBFB = 0x7f060155;

  public static final int color_FCFCFC = 0x7f060156;

  public static final int color_FDF5F3 = 0x7f060157;

  /**
   * One of three spellings of the same six characters, alongside the first field and color_ffb54c;
   * only this one resolves to 0x7f060158.
   */
  public static final int color_FFB54C = 0x7f060158;

  public static final int color_FFFFFF = 0x7f060159;

  public static final int color_a1a1a1 = 0x7f06015a;

  public static final int color_a9c7ff = 0x7f06015b;

  public static final int color_aeaeae = 0x7f06015c;

  public static final int color_airpor = 0x7f06015d;

  public static final int color_b7d1ff = 0x7f06015e;

  public static final int color_back_30ffff = 0x7f06015f;

  public static final int color_back_ffff = 0x7f060160;

  public static final int color_bt = 0x7f060161;

  public static final int color_cccccc = 0x7f060162;

  public static final int color_d6d9de = 0x7f060163;

  public static final int color_dialog = 0x7f060164;

  public static final int color_ececec = 0x7f060165;

  public static final int color_edidtextback = 0x7f060166;

  public static final int color_edit = 0x7f060167;

  public static final int color_ef603b = 0x7f060168;

  public static final int color_f0f2f5 = 0x7f060169;

  public static final int color_f4f4f4 = 0x7f06016a;

  public static final int color_f5 = 0x7f06016b;

  public static final int color_f5f5f7 = 0x7f06016c;

  public static final int color_f6f6f6 = 0x7f06016d;

  public static final int color_f79d17 = 0x7f06016e;

  public static final int color_f86600 = 0x7f06016f;

  public static final int color_f9 = 0x7f060170;

  public static final int color_faedea = 0x7f060171;

  public static final int color_fc5f28 = 0x7f060172;

  public static final int color_fcf8f5 = 0x7f060173;

  public static final int color_fd7522 = 0x7f060174;

  public static final int color_fd8a25 = 0x7f060175;

  public static final int color_ff4c4c = 0x7f060176;

  public static final int color_ff5428 = 0x7f060177;

  public static final int color_ff8900 = 0x7f060178;

  /**
   * Lower-case partner of color_FFB54C; the upper-case spelling sorted earlier because upper-case
   * letters come before lower-case ones in the character order used here, which puts the two 0x21
   * apart.
   */
  public static final int color_ffb54c = 0x7f060179;

  public static final int color_ffeee6 = 0x7f06017a;

  public static final int color_fff0ed = 0x7f06017b;

  public static final int color_fff5e6 = 0x7f06017c;

  public static final int color_fffffaf6 = 0x7f06017d;

  public static final int color_forget_get_code = 0x7f06017e;

  public static final int color_forget_line = 0x7f06017f;

  public static final int color_forget_vertical_line = 0x7f060180;

  public static final int color_hei_8 = 0x7f060181;

  public static final int color_item_downloadback = 0x7f060182;

  public static final int color_line = 0x7f060183;

  public static final int color_table = 0x7f060184;

  public static final int color_txt_bottom_select = 0x7f060185;

  public static final int color_txt_title = 0x7f060186;

  public static final int comment_text = 0x7f060187;

  public static final int comment_text_bottom = 0x7f060188;

  public static final int common_accent_color = 0x7f060189;

  public static final int common_airport_detail_pic_bg_1 = 0x7f06018a;

  public static final int common_airport_detail_pic_bg_2 = 0x7f06018b;

  public static final int common_button_disable_color = 0x7f06018c;

  public static final int common_button_pressed_color = 0x7f06018d;

  public static final int common_cancel_text_color = 0x7f06018e;

  public static final int common_confirm_text_color = 0x7f06018f;

  public static final int common_google_signin_btn_text_dark = 0x7f060190;

  public static final int common_google_signin_btn_text_dark_default = 0x7f060191;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060192;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060193;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060194;

  public static final int common_google_signin_btn_text_light = 0x7f060195;

  public static final int common_google_signin_btn_text_light_default = 0x7f060196;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060197;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060198;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060199;

  public static final int common_google_signin_btn_tint = 0x7f06019a;

  public static final int common_icon_color = 0x7f06019b;

  public static final int common_line_color = 0x7f06019c;

  public static final int common_primary_color = 0x7f06019d;

  public static final int common_primary_dark_color = 0x7f06019e;

  public static final int common_text_color = 0x7f06019f;

  public static final int common_text_hint_color = 0x7f0601a0;

  public static final int common_title_text = 0x7f0601a1;

  public static final int common_title_white = 0x7f0601a2;

  public static final int common_window_background_color = 0x7f0601a3;

  public static final int compass = 0x7f0601a4;

  public static final int computer_top_bg_selector = 0x7f0601a5;

  public static final int content_bg = 0x7f0601a6;

  public static final int darkRed = 0x7f0601a7;

  public static final int dashline_color = 0x7f0601a8;

  public static final int deep_gray = 0x7f0601a9;

  public static final int deep_red = 0x7f0601aa;

  public static final int delete_dialog_bg = 0x7f0601ab;

  public static final int delete_dialog_bg1 = 0x7f0601ac;

  public static final int delete_dialog_text_bg = 0x7f0601ad;

  public static final int design_bottom_navigation_shadow_color = 0x7f0601ae;

  public static final int design_box_stroke_color = 0x7f0601af;

  public static final int design_dark_default_color_background = 0x7f0601b0;

  public static final int design_dark_default_color_error = 0x7f0601b1;

  public static final int design_dark_default_color_on_background = 0x7f0601b2;

  public static final int design_dark_default_color_on_error = 0x7f0601b3;

  public static final int design_dark_default_color_on_primary = 0x7f0601b4;

  public static final int design_dark_default_color_on_secondary = 0x7f0601b5;

  public static final int design_dark_default_color_on_surface = 0x7f0601b6;

  public static final int design_dark_default_color_primary = 0x7f0601b7;

  public static final int design_dark_default_color_primary_dark = 0x7f0601b8;

  public static final int design_dark_default_color_primary_variant = 0x7f0601b9;

  public static final int design_dark_default_color_secondary = 0x7f0601ba;

  public static final int design_dark_default_color_secondary_variant = 0x7f0601bb;

  public static final int design_dark_default_color_surface = 0x7f0601bc;

  public static final int design_default_color_background = 0x7f0601bd;

  public static final int design_default_color_error = 0x7f0601be;

  public static final int design_default_color_on_background = 0x7f0601bf;

  public static final int design_default_color_on_error = 0x7f0601c0;

  public static final int design_default_color_on_primary = 0x7f0601c1;

  public static final int design_default_color_on_secondary = 0x7f0601c2;

  public static final int design_default_color_on_surface = 0x7f0601c3;

  public static final int design_default_color_primary = 0x7f0601c4;

  public static final int design_default_color_primary_dark = 0x7f0601c5;

  public static final int design_default_color_primary_variant = 0x7f0601c6;

  public static final int design_default_color_secondary = 0x7f0601c7;

  public static final int design_default_color_secondary_variant = 0x7f0601c8;

  public static final int design_default_color_surface = 0x7f0601c9;

  public static final int design_error = 0x7f0601ca;

  public static final int design_fab_shadow_end_color = 0x7f0601cb;

  public static final int design_fab_shadow_mid_color = 0x7f0601cc;

  public static final int design_fab_shadow_start_color = 0x7f0601cd;

  public static final int design_fab_stroke_end_inner_color = 0x7f0601ce;

  public static final int design_fab_stroke_end_outer_color = 0x7f0601cf;

  public static final int design_fab_stroke_top_inner_color = 0x7f0601d0;

  public static final int design_fab_stroke_top_outer_color = 0x7f0601d1;

  public static final int design_icon_tint = 0x7f0601d2;

  public static final int design_snackbar_background_color = 0x7f0601d3;

  public static final int dim_foreground_disabled_material_dark = 0x7f0601d4;

  public static final int dim_foreground_disabled_material_light = 0x7f0601d5;

  public static final int dim_foreground_material_dark = 0x7f0601d6;

  public static final int dim_foreground_material_light = 0x7f0601d7;

  public static final int div_lines_normal = 0x7f0601d8;

  public static final int dkplayer_background_color = 0x7f0601d9;

  public static final int dkplayer_theme_color = 0x7f0601da;

  public static final int dkplayer_theme_color_translucent = 0x7f0601db;

  public static final int dynamic_text_color = 0x7f0601dc;

  public static final int easy_photos_bar_primary = 0x7f0601dd;

  public static final int easy_photos_bar_primary_dark = 0x7f0601de;

  public static final int easy_photos_bar_primary_translation = 0x7f0601df;

  public static final int easy_photos_bg_dialog_loading = 0x7f0601e0;

  public static final int easy_photos_bg_primary = 0x7f0601e1;

  public static final int easy_photos_fg_accent = 0x7f0601e2;

  public static final int easy_photos_fg_primary = 0x7f0601e3;

  public static final int easy_photos_fg_primary_dark = 0x7f0601e4;

  public static final int easy_photos_status_bar = 0x7f0601e5;

  public static final int emui_color_gray_1 = 0x7f0601e6;

  public static final int emui_color_gray_10 = 0x7f0601e7;

  public static final int emui_color_gray_7 = 0x7f0601e8;

  public static final int error_color_material_dark = 0x7f0601e9;

  public static final int error_color_material_light = 0x7f0601ea;

  public static final int event_center = 0x7f0601eb;

  public static final int first = 0x7f0601ec;

  public static final int first_dianji = 0x7f0601ed;

  /**
   * Another entry outside alphabetical position, between first_dianji and font_normal_color. Its
   * value 0x7f0601ee still follows the previous field by one, so positions, not names, decide the
   * numbers.
   */
  public static final int brateRix_details_content_bg = 0x7f0601ee;

  public static final int font_normal_color = 0x7f0601ef;

  public static final int font_normal_color_mode = 0x7f0601f0;

  public static final int foreground_material_dark = 0x7f0601f1;

  public static final int foreground_material_light = 0x7f0601f2;

  public static final int forget_pwd = 0x7f0601f3;

  public static final int gold = 0x7f0601f4;

  /**
   * Lower-case gray (0x7f0601f5) is distinct from GRAY near the top (0x7f060001).
   */
  public static final int gray = 0x7f0601f5;

  public static final int gray0 = 0x7f0601f6;

  public static final int gray1 = 0x7f0601f7;

  /**
   * gray10 sits between gray1 and gray2 because of character ordering, giving gray1 0x7f0601f7,
   * gray10 0x7f0601f8 and gray2 0x7f0601f9.
   */
  public static final int gray10 = 0x7f0601f8;

  public static final int gray2 = 0x7f0601f9;

  public static final int gray3 = 0x7f0601fa;

  public static final int gray4 = 0x7f0601fb;

  public static final int gray5 = 0x7f0601fc;

  public static final int gray6 = 0x7f0601fd;

  public static final int gray7 = 0x7f0601fe;

  public static final int gray8 = 0x7f0601ff;

  public static final int gray_595e66 = 0x7f060200;

  public static final int gray_back = 0x7f060201;

  public static final int gray_back_light = 0x7f060202;

  public static final int gray_back_light_hover = 0x7f060203;

  public static final int gray_bg = 0x7f060204;

  public static final int gray_button_unable = 0x7f060205;

  public static final int gray_cart_text = 0x7f060206;

  public static final int gray_cart_text_light = 0x7f060207;

  public static final int gray_cart_text_title = 0x7f060208;

  public static final int gray_code_1f1f1f = 0x7f060209;

  public static final int gray_code_bg = 0x7f06020a;

  public static final int gray_code_text = 0x7f06020b;

  public static final int gray_eeeeee = 0x7f06020c;

  public static final int gray_light = 0x7f06020d;

  public static final int gray_progress_bg = 0x7f06020e;

  public static final int gray_stroke = 0x7f06020f;

  public static final int gray_stroke_dark = 0x7f060210;

  public static final int gray_stroke_search = 0x7f060211;

  public static final int gray_text = 0x7f060212;

  public static final int gray_text1 = 0x7f060213;

  public static final int gray_text_676767 = 0x7f060214;

  public static final int gray_text_black = 0x7f060215;

  public static final int gray_text_dark = 0x7f060216;

  public static final int gray_text_hint = 0x7f060217;

  public static final int gray_text_light = 0x7f060218;

  public static final int gray_title_bg = 0x7f060219;

  public static final int green = 0x7f06021a;

  public static final int green_background = 0x7f06021b;

  public static final int green_backgroundd = 0x7f06021c;

  public static final int green_bg_10531M = 0x7f06021d;

  public static final int green_text = 0x7f06021e;

  public static final int green_text_light = 0x7f06021f;

  public static final int grey_color = 0x7f060220;

  public static final int guihua_bg = 0x7f060221;

  public static final int hangxian = 0x7f060222;

  public static final int highlighted_text_material_dark = 0x7f060223;

  public static final int highlighted_text_material_light = 0x7f060224;

  public static final int holo_red_light = 0x7f060225;

  public static final int horizontal_divider = 0x7f060226;

  public static final int horizontal_toutiao = 0x7f060227;

  public static final int icon_color = 0x7f060228;

  public static final int icon_color_blank = 0x7f060229;

  public static final int item000000 = 0x7f06022a;

  public static final int jt1 = 0x7f06022b;

  public static final int kml_item_delete = 0x7f06022c;

  public static final int kml_item_divider = 0x7f06022d;

  public static final int kml_item_import = 0x7f06022e;

  public static final int kml_item_text_color = 0x7f06022f;

  public static final int kml_theme_color = 0x7f060230;

  /**
   * lightGray (0x7f060231) and light_gray (0x7f060236) are separate constants; so is light_gray2
   * directly after.
   */
  public static final int lightGray = 0x7f060231;

  public static final int light_blue_600 = 0x7f060232;

  public static final int light_blue_900 = 0x7f060233;

  public static final int light_blue_A200 = 0x7f060234;

  public static final int light_blue_A400 = 0x7f060235;

  public static final int light_gray = 0x7f060236;

  public static final int light_gray2 = 0x7f060237;

  public static final int light_yellow2 = 0x7f060238;

  public static final int line = 0x7f060239;

  public static final int line_pop = 0x7f06023a;

  public static final int lineup_item_default_bg = 0x7f06023b;

  public static final int lineup_item_selected_bg = 0x7f06023c;

  public static final int lineup_item_self_bg = 0x7f06023d;

  public static final int list_item_click = 0x7f06023e;

  public static final int live_color_transparent_black = 0x7f06023f;

  public static final int ll_background_10501 = 0x7f060240;

  public static final int ll_graybg = 0x7f060241;

  public static final int login_bg = 0x7f060242;

  public static final int lv_cacheColorHint = 0x7f060243;

  public static final int m3_appbar_overlay_color = 0x7f060244;

  public static final int m3_assist_chip_icon_tint_color = 0x7f060245;

  public static final int m3_assist_chip_stroke_color = 0x7f060246;

  public static final int m3_button_background_color_selector = 0x7f060247;

  public static final int m3_button_foreground_color_selector = 0x7f060248;

  public static final int m3_button_outline_color_selector = 0x7f060249;

  public static final int m3_button_ripple_color = 0x7f06024a;

  public static final int m3_button_ripple_color_selector = 0x7f06024b;

  public static final int m3_calendar_item_disabled_text = 0x7f06024c;

  public static final int m3_calendar_item_stroke_color = 0x7f06024d;

  public static final int m3_card_foreground_color = 0x7f06024e;

  public static final int m3_card_ripple_color = 0x7f06024f;

  public static final int m3_card_stroke_color = 0x7f060250;

  public static final int m3_checkbox_button_icon_tint = 0x7f060251;

  public static final int m3_checkbox_button_tint = 0x7f060252;

  public static final int m3_chip_assist_text_color = 0x7f060253;

  public static final int m3_chip_background_color = 0x7f060254;

  public static final int m3_chip_ripple_color = 0x7f060255;

  public static final int m3_chip_stroke_color = 0x7f060256;

  public static final int m3_chip_text_color = 0x7f060257;

  public static final int m3_dark_default_color_primary_text = 0x7f060258;

  public static final int m3_dark_default_color_secondary_text = 0x7f060259;

  public static final int m3_dark_highlighted_text = 0x7f06025a;

  public static final int m3_dark_hint_foreground = 0x7f06025b;

  public static final int m3_dark_primary_text_disable_only = 0x7f06025c;

  public static final int m3_default_color_primary_text = 0x7f06025d;

  public static final int m3_default_color_secondary_text = 0x7f06025e;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f06025f;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060260;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f060261;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f060262;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060263;

  public static final int m3_dynamic_default_color_primary_text = 0x7f060264;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f060265;

  public static final int m3_dynamic_highlighted_text = 0x7f060266;

  public static final int m3_dynamic_hint_foreground = 0x7f060267;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f060268;

  public static final int m3_efab_ripple_color_selector = 0x7f060269;

  public static final int m3_elevated_chip_background_color = 0x7f06026a;

  public static final int m3_fab_efab_background_color_selector = 0x7f06026b;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f06026c;

  public static final int m3_fab_ripple_color_selector = 0x7f06026d;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f06026e;

  public static final int m3_highlighted_text = 0x7f06026f;

  public static final int m3_hint_foreground = 0x7f060270;

  public static final int m3_icon_button_icon_color_selector = 0x7f060271;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060272;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060273;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f060274;

  public static final int m3_navigation_item_background_color = 0x7f060275;

  public static final int m3_navigation_item_icon_tint = 0x7f060276;

  public static final int m3_navigation_item_ripple_color = 0x7f060277;

  public static final int m3_navigation_item_text_color = 0x7f060278;

  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060279;

  public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f06027a;

  public static final int m3_navigation_rail_ripple_color_selector = 0x7f06027b;

  public static final int m3_popupmenu_overlay_color = 0x7f06027c;

  public static final int m3_primary_text_disable_only = 0x7f06027d;

  public static final int m3_radiobutton_button_tint = 0x7f06027e;

  public static final int m3_radiobutton_ripple_tint = 0x7f06027f;

  /**
   * Opens the m3_ref_palette_ group, which runs to m3_ref_palette_white at 0x7f060326. Its tone
   * numbers follow the same character order as elsewhere.
   */
  public static final int m3_ref_palette_black = 0x7f060280;

  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060281;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060282;

  /**
   * neutral100 comes right after neutral10 and before neutral12 because "100" sorts ahead of "12"
   * character by character. As a result, 0x7f060283 belongs to tone 100, not to the tone that
   * would come third by number.
   */
  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060283;

  public static final int m3_ref_palette_dynamic_neutral12 = 0x7f060284;

  public static final int m3_ref_palette_dynamic_neutral17 = 0x7f060285;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060286;

  public static final int m3_ref_palette_dynamic_neutral22 = 0x7f060287;

  public static final int m3_ref_palette_dynamic_neutral24 = 0x7f060288;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060289;

  /**
   * neutral4 lands after neutral30 and before neutral40, so its value 0x7f06028a is higher than
   * that of neutral30 even though 4 is smaller than 30.
   */
  public static final int m3_ref_palette_dynamic_neutral4 = 0x7f06028a;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f06028b;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f06028c;

  public static final int m3_ref_palette_dynamic_neutral6 = 0x7f06028d;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f06028e;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06028f;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060290;

  public static final int m3_ref_palette_dynamic_neutral87 = 0x7f060291;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060292;

  public static final int m3_ref_palette_dynamic_neutral92 = 0x7f060293;

  public static final int m3_ref_palette_dynamic_neutral94 = 0x7f060294;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060295;

  public static final int m3_ref_palette_dynamic_neutral96 = 0x7f060296;

  public static final int m3_ref_palette_dynamic_neutral98 = 0x7f060297;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060298;

  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060299;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06029a;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06029b;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06029c;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06029d;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f06029e;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f06029f;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0602a0;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0602a1;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0602a2;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0602a3;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0602a4;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0602a5;

  public static final int m3_ref_palette_dynamic_primary0 = 0x7f0602a6;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f0602a7;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f0602a8;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f0602a9;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f0602aa;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f0602ab;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f0602ac;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f0602ad;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f0602ae;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f0602af;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f0602b0;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f0602b1;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f0602b2;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f0602b3;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f0602b4;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f0602b5;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f0602b6;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f0602b7;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f0602b8;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f0602b9;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f0602ba;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f0602bb;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f0602bc;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f0602bd;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f0602be;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f0602bf;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f0602c0;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f0602c1;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f0602c2;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f0602c3;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f0602c4;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0602c5;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0602c6;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0602c7;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f0602c8;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f0602c9;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f0602ca;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f0602cb;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0602cc;

  public static final int m3_ref_palette_error0 = 0x7f0602cd;

  public static final int m3_ref_palette_error10 = 0x7f0602ce;

  public static final int m3_ref_palette_error100 = 0x7f0602cf;

  public static final int m3_ref_palette_error20 = 0x7f0602d0;

  public static final int m3_ref_palette_error30 = 0x7f0602d1;

  public static final int m3_ref_palette_error40 = 0x7f0602d2;

  public static final int m3_ref_palette_error50 = 0x7f0602d3;

  public static final int m3_ref_palette_error60 = 0x7f0602d4;

  public static final int m3_ref_palette_error70 = 0x7f0602d5;

  public static final int m3_ref_palette_error80 = 0x7f0602d6;

  public static final int m3_ref_palette_error90 = 0x7f0602d7;

  public static final int m3_ref_palette_error95 = 0x7f0602d8;

  public static final int m3_ref_palette_error99 = 0x7f0602d9;

  public static final int m3_ref_palette_neutral0 = 0x7f0602da;

  public static final int m3_ref_palette_neutral10 = 0x7f0602db;

  public static final int m3_ref_palette_neutral100 = 0x7f0602dc;

  public static final int m3_ref_palette_neutral12 = 0x7f0602dd;

  public static final int m3_ref_palette_neutral17 = 0x7f0602de;

  public static final int m3_ref_palette_neutral20 = 0x7f0602df;

  public static final int m3_ref_palette_neutral22 = 0x7f0602e0;

  public static final int m3_ref_palette_neutral24 = 0x7f0602e1;

  public static final int m3_ref_palette_neutral30 = 0x7f0602e2;

  /**
   * Same character ordering as the dynamic group: neutral4 here at 0x7f0602e3 follows neutral30 at
   * 0x7f0602e2.
   */
  public static final int m3_ref_palette_neutral4 = 0x7f0602e3;

  public static final int m3_ref_palette_neutral40 = 0x7f0602e4;

  public static final int m3_ref_palette_neutral50 = 0x7f0602e5;

  public static final int m3_ref_palette_neutral6 = 0x7f0602e6;

  public static final int m3_ref_palette_neutral60 = 0x7f0602e7;

  public static final int m3_ref_palette_neutral70 = 0x7f0602e8;

  public static final int m3_ref_palette_neutral80 = 0x7f0602e9;

  public static final int m3_ref_palette_neutral87 = 0x7f0602ea;

  public static final int m3_ref_palette_neutral90 = 0x7f0602eb;

  public static final int m3_ref_palette_neutral92 = 0x7f0602ec;

  public static final int m3_ref_palette_neutral94 = 0x7f0602ed;

  public static final int m3_ref_palette_neutral95 = 0x7f0602ee;

  public static final int m3_ref_palette_neutral96 = 0x7f0602ef;

  public static final int m3_ref_palette_neutral98 = 0x7f0602f0;

  public static final int m3_ref_palette_neutral99 = 0x7f0602f1;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f0602f2;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f0602f3;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f0602f4;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f0602f5;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f0602f6;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f0602f7;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f0602f8;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f0602f9;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0602fa;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0602fb;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0602fc;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0602fd;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0602fe;

  public static final int m3_ref_palette_primary0 = 0x7f0602ff;

  public static final int m3_ref_palette_primary10 = 0x7f060300;

  public static final int m3_ref_palette_primary100 = 0x7f060301;

  public static final int m3_ref_palette_primary20 = 0x7f060302;

  public static final int m3_ref_palette_primary30 = 0x7f060303;

  public static final int m3_ref_palette_primary40 = 0x7f060304;

  public static final int m3_ref_palette_primary50 = 0x7f060305;

  public static final int m3_ref_palette_primary60 = 0x7f060306;

  public static final int m3_ref_palette_primary70 = 0x7f060307;

  public static final int m3_ref_palette_primary80 = 0x7f060308;

  public static final int m3_ref_palette_primary90 = 0x7f060309;

  public static final int m3_ref_palette_primary95 = 0x7f06030a;

  public static final int m3_ref_palette_primary99 = 0x7f06030b;

  public static final int m3_ref_palette_secondary0 = 0x7f06030c;

  public static final int m3_ref_palette_secondary10 = 0x7f06030d;

  public static final int m3_ref_palette_secondary100 = 0x7f06030e;

  public static final int m3_ref_palette_secondary20 = 0x7f06030f;

  public static final int m3_ref_palette_secondary30 = 0x7f060310;

  public static final int m3_ref_palette_secondary40 = 0x7f060311;

  public static final int m3_ref_palette_secondary50 = 0x7f060312;

  public static final int m3_ref_palette_secondary60 = 0x7f060313;

  public static final int m3_ref_palette_secondary70 = 0x7f060314;

  public static final int m3_ref_palette_secondary80 = 0x7f060315;

  public static final int m3_ref_palette_secondary90 = 0x7f060316;

  public static final int m3_ref_palette_secondary95 = 0x7f060317;

  public static final int m3_ref_palette_secondary99 = 0x7f060318;

  public static final int m3_ref_palette_tertiary0 = 0x7f060319;

  public static final int m3_ref_palette_tertiary10 = 0x7f06031a;

  public static final int m3_ref_palette_tertiary100 = 0x7f06031b;

  public static final int m3_ref_palette_tertiary20 = 0x7f06031c;

  public static final int m3_ref_palette_tertiary30 = 0x7f06031d;

  public static final int m3_ref_palette_tertiary40 = 0x7f06031e;

  public static final int m3_ref_palette_tertiary50 = 0x7f06031f;

  public static final int m3_ref_palette_tertiary60 = 0x7f060320;

  public static final int m3_ref_palette_tertiary70 = 0x7f060321;

  public static final int m3_ref_palette_tertiary80 = 0x7f060322;

  public static final int m3_ref_palette_tertiary90 = 0x7f060323;

  public static final int m3_ref_palette_tertiary95 = 0x7f060324;

  public static final int m3_ref_palette_tertiary99 = 0x7f060325;

  public static final int m3_ref_palette_white = 0x7f060326;

  public static final int m3_selection_control_ripple_color_selector = 0x7f060327;

  public static final int m3_simple_item_ripple_color = 0x7f060328;

  public static final int m3_slider_active_track_color = 0x7f060329;

  public static final int m3_slider_halo_color = 0x7f06032a;

  public static final int m3_slider_inactive_track_color = 0x7f06032b;

  public static final int m3_slider_thumb_color = 0x7f06032c;

  public static final int m3_switch_thumb_tint = 0x7f06032d;

  public static final int m3_switch_track_tint = 0x7f06032e;

  public static final int m3_sys_color_dark_background = 0x7f06032f;

  public static final int m3_sys_color_dark_error = 0x7f060330;

  public static final int m3_sys_color_dark_error_container = 0x7f060331;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f060332;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f060333;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f060334;

  public static final int m3_sys_color_dark_on_background = 0x7f060335;

  public static final int m3_sys_color_dark_on_error = 0x7f060336;

  public static final int m3_sys_color_dark_on_error_container = 0x7f060337;

  public static final int m3_sys_color_dark_on_primary = 0x7f060338;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f060339;

  public static final int m3_sys_color_dark_on_secondary = 0x7f06033a;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f06033b;

  public static final int m3_sys_color_dark_on_surface = 0x7f06033c;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f06033d;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f06033e;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f06033f;

  public static final int m3_sys_color_dark_outline = 0x7f060340;

  public static final int m3_sys_color_dark_outline_variant = 0x7f060341;

  public static final int m3_sys_color_dark_primary = 0x7f060342;

  public static final int m3_sys_color_dark_primary_container = 0x7f060343;

  public static final int m3_sys_color_dark_secondary = 0x7f060344;

  public static final int m3_sys_color_dark_secondary_container = 0x7f060345;

  public static final int m3_sys_color_dark_surface = 0x7f060346;

  public static final int m3_sys_color_dark_surface_bright = 0x7f060347;

  public static final int m3_sys_color_dark_surface_container = 0x7f060348;

  public static final int m3_sys_color_dark_surface_container_high = 0x7f060349;

  public static final int m3_sys_color_dark_surface_container_highest = 0x7f06034a;

  public static final int m3_sys_color_dark_surface_container_low = 0x7f06034b;

  public static final int m3_sys_color_dark_surface_container_lowest = 0x7f06034c;

  public static final int m3_sys_color_dark_surface_dim = 0x7f06034d;

  public static final int m3_sys_color_dark_surface_variant = 0x7f06034e;

  public static final int m3_sys_color_dark_tertiary = 0x7f06034f;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f060350;

  public static final int m3_sys_color_dynamic_dark_background = 0x7f060351;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060352;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060353;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060354;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f060355;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f060356;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060357;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f060358;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060359;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06035a;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06035b;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06035c;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06035d;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f06035e;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f06035f;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f060360;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060361;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060362;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060363;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f060364;

  public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f060365;

  public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f060366;

  public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060367;

  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060368;

  public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f060369;

  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f06036a;

  public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f06036b;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f06036c;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f06036d;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06036e;

  public static final int m3_sys_color_dynamic_light_background = 0x7f06036f;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060370;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060371;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060372;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f060373;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060374;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060375;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f060376;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060377;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060378;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060379;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f06037a;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f06037b;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f06037c;

  public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f06037d;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f06037e;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f06037f;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f060380;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060381;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f060382;

  public static final int m3_sys_color_dynamic_light_surface_bright = 0x7f060383;

  public static final int m3_sys_color_dynamic_light_surface_container = 0x7f060384;

  public static final int m3_sys_color_dynamic_light_surface_container_high = 0x7f060385;

  public static final int m3_sys_color_dynamic_light_surface_container_highest = 0x7f060386;

  public static final int m3_sys_color_dynamic_light_surface_container_low = 0x7f060387;

  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f060388;

  public static final int m3_sys_color_dynamic_light_surface_dim = 0x7f060389;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06038a;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f06038b;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06038c;

  public static final int m3_sys_color_dynamic_on_primary_fixed = 0x7f06038d;

  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f06038e;

  public static final int m3_sys_color_dynamic_on_secondary_fixed = 0x7f06038f;

  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f060390;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060391;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f060392;

  public static final int m3_sys_color_dynamic_primary_fixed = 0x7f060393;

  public static final int m3_sys_color_dynamic_primary_fixed_dim = 0x7f060394;

  public static final int m3_sys_color_dynamic_secondary_fixed = 0x7f060395;

  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f060396;

  public static final int m3_sys_color_dynamic_tertiary_fixed = 0x7f060397;

  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f060398;

  public static final int m3_sys_color_light_background = 0x7f060399;

  public static final int m3_sys_color_light_error = 0x7f06039a;

  public static final int m3_sys_color_light_error_container = 0x7f06039b;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f06039c;

  public static final int m3_sys_color_light_inverse_primary = 0x7f06039d;

  public static final int m3_sys_color_light_inverse_surface = 0x7f06039e;

  public static final int m3_sys_color_light_on_background = 0x7f06039f;

  public static final int m3_sys_color_light_on_error = 0x7f0603a0;

  public static final int m3_sys_color_light_on_error_container = 0x7f0603a1;

  public static final int m3_sys_color_light_on_primary = 0x7f0603a2;

  public static final int m3_sys_color_light_on_primary_container = 0x7f0603a3;

  public static final int m3_sys_color_light_on_secondary = 0x7f0603a4;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f0603a5;

  public static final int m3_sys_color_light_on_surface = 0x7f0603a6;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f0603a7;

  public static final int m3_sys_color_light_on_tertiary = 0x7f0603a8;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f0603a9;

  public static final int m3_sys_color_light_outline = 0x7f0603aa;

  public static final int m3_sys_color_light_outline_variant = 0x7f0603ab;

  public static final int m3_sys_color_light_primary = 0x7f0603ac;

  public static final int m3_sys_color_light_primary_container = 0x7f0603ad;

  public static final int m3_sys_color_light_secondary = 0x7f0603ae;

  public static final int m3_sys_color_light_secondary_container = 0x7f0603af;

  public static final int m3_sys_color_light_surface = 0x7f0603b0;

  public static final int m3_sys_color_light_surface_bright = 0x7f0603b1;

  public static final int m3_sys_color_light_surface_container = 0x7f0603b2;

  public static final int m3_sys_color_light_surface_container_high = 0x7f0603b3;

  public static final int m3_sys_color_light_surface_container_highest = 0x7f0603b4;

  public static final int m3_sys_color_light_surface_container_low = 0x7f0603b5;

  public static final int m3_sys_color_light_surface_container_lowest = 0x7f0603b6;

  public static final int m3_sys_color_light_surface_dim = 0x7f0603b7;

  public static final int m3_sys_color_light_surface_variant = 0x7f0603b8;

  public static final int m3_sys_color_light_tertiary = 0x7f0603b9;

  public static final int m3_sys_color_light_tertiary_container = 0x7f0603ba;

  public static final int m3_sys_color_on_primary_fixed = 0x7f0603bb;

  public static final int m3_sys_color_on_primary_fixed_variant = 0x7f0603bc;

  public static final int m3_sys_color_on_secondary_fixed = 0x7f0603bd;

  public static final int m3_sys_color_on_secondary_fixed_variant = 0x7f0603be;

  public static final int m3_sys_color_on_tertiary_fixed = 0x7f0603bf;

  public static final int m3_sys_color_on_tertiary_fixed_variant = 0x7f0603c0;

  public static final int m3_sys_color_primary_fixed = 0x7f0603c1;

  public static final int m3_sys_color_primary_fixed_dim = 0x7f0603c2;

  public static final int m3_sys_color_secondary_fixed = 0x7f0603c3;

  public static final int m3_sys_color_secondary_fixed_dim = 0x7f0603c4;

  public static final int m3_sys_color_tertiary_fixed = 0x7f0603c5;

  public static final int m3_sys_color_tertiary_fixed_dim = 0x7f0603c6;

  public static final int m3_tabs_icon_color = 0x7f0603c7;

  public static final int m3_tabs_icon_color_secondary = 0x7f0603c8;

  public static final int m3_tabs_ripple_color = 0x7f0603c9;

  public static final int m3_tabs_ripple_color_secondary = 0x7f0603ca;

  public static final int m3_tabs_text_color = 0x7f0603cb;

  public static final int m3_tabs_text_color_secondary = 0x7f0603cc;

  public static final int m3_text_button_background_color_selector = 0x7f0603cd;

  public static final int m3_text_button_foreground_color_selector = 0x7f0603ce;

  public static final int m3_text_button_ripple_color_selector = 0x7f0603cf;

  public static final int m3_textfield_filled_background_color = 0x7f0603d0;

  public static final int m3_textfield_indicator_text_color = 0x7f0603d1;

  public static final int m3_textfield_input_text_color = 0x7f0603d2;

  public static final int m3_textfield_label_color = 0x7f0603d3;

  public static final int m3_textfield_stroke_color = 0x7f0603d4;

  public static final int m3_timepicker_button_background_color = 0x7f0603d5;

  public static final int m3_timepicker_button_ripple_color = 0x7f0603d6;

  public static final int m3_timepicker_button_text_color = 0x7f0603d7;

  public static final int m3_timepicker_clock_text_color = 0x7f0603d8;

  public static final int m3_timepicker_display_background_color = 0x7f0603d9;

  public static final int m3_timepicker_display_ripple_color = 0x7f0603da;

  public static final int m3_timepicker_display_text_color = 0x7f0603db;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f0603dc;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f0603dd;

  public static final int m3_timepicker_time_input_stroke_color = 0x7f0603de;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f0603df;

  public static final int material_blue_500 = 0x7f0603e0;

  public static final int material_blue_grey_800 = 0x7f0603e1;

  public static final int material_blue_grey_900 = 0x7f0603e2;

  public static final int material_blue_grey_950 = 0x7f0603e3;

  public static final int material_cursor_color = 0x7f0603e4;

  public static final int material_deep_teal_200 = 0x7f0603e5;

  public static final int material_deep_teal_500 = 0x7f0603e6;

  public static final int material_divider_color = 0x7f0603e7;

  /**
   * The material_dynamic_ group repeats the tone pattern of the palette groups above with its own
   * values, from 0x7f0603e8 for neutral0 onward; a name here never shares a value with a similar
   * name there.
   */
  public static final int material_dynamic_neutral0 = 0x7f0603e8;

  public static final int material_dynamic_neutral10 = 0x7f0603e9;

  public static final int material_dynamic_neutral100 = 0x7f0603ea;

  public static final int material_dynamic_neutral20 = 0x7f0603eb;

  public static final int material_dynamic_neutral30 = 0x7f0603ec;

  public static final int material_dynamic_neutral40 = 0x7f0603ed;

  public static final int material_dynamic_neutral50 = 0x7f0603ee;

  public static final int material_dynamic_neutral60 = 0x7f0603ef;

  public static final int material_dynamic_neutral70 = 0x7f0603f0;

  public static final int material_dynamic_neutral80 = 0x7f0603f1;

  public static final int material_dynamic_neutral90 = 0x7f0603f2;

  public static final int material_dynamic_neutral95 = 0x7f0603f3;

  public static final int material_dynamic_neutral99 = 0x7f0603f4;

  public static final int material_dynamic_neutral_variant0 = 0x7f0603f5;

  public static final int material_dynamic_neutral_variant10 = 0x7f0603f6;

  public static final int material_dynamic_neutral_variant100 = 0x7f0603f7;

  public static final int material_dynamic_neutral_variant20 = 0x7f0603f8;

  public static final int material_dynamic_neutral_variant30 = 0x7f0603f9;

  public static final int material_dynamic_neutral_variant40 = 0x7f0603fa;

  public static final int material_dynamic_neutral_variant50 = 0x7f0603fb;

  public static final int material_dynamic_neutral_variant60 = 0x7f0603fc;

  public static final int material_dynamic_neutral_variant70 = 0x7f0603fd;

  public static final int material_dynamic_neutral_variant80 = 0x7f0603fe;

  public static final int material_dynamic_neutral_variant90 = 0x7f0603ff;

  public static final int material_dynamic_neutral_variant95 = 0x7f060400;

  public static final int material_dynamic_neutral_variant99 = 0x7f060401;

  public static final int material_dynamic_primary0 = 0x7f060402;

  public static final int material_dynamic_primary10 = 0x7f060403;

  public static final int material_dynamic_primary100 = 0x7f060404;

  public static final int material_dynamic_primary20 = 0x7f060405;

  public static final int material_dynamic_primary30 = 0x7f060406;

  public static final int material_dynamic_primary40 = 0x7f060407;

  public static final int material_dynamic_primary50 = 0x7f060408;

  public static final int material_dynamic_primary60 = 0x7f060409;

  public static final int material_dynamic_primary70 = 0x7f06040a;

  public static final int material_dynamic_primary80 = 0x7f06040b;

  public static final int material_dynamic_primary90 = 0x7f06040c;

  public static final int material_dynamic_primary95 = 0x7f06040d;

  public static final int material_dynamic_primary99 = 0x7f06040e;

  public static final int material_dynamic_secondary0 = 0x7f06040f;

  public static final int material_dynamic_secondary10 = 0x7f060410;

  public static final int material_dynamic_secondary100 = 0x7f060411;

  public static final int material_dynamic_secondary20 = 0x7f060412;

  public static final int material_dynamic_secondary30 = 0x7f060413;

  public static final int material_dynamic_secondary40 = 0x7f060414;

  public static final int material_dynamic_secondary50 = 0x7f060415;

  public static final int material_dynamic_secondary60 = 0x7f060416;

  public static final int material_dynamic_secondary70 = 0x7f060417;

  public static final int material_dynamic_secondary80 = 0x7f060418;

  public static final int material_dynamic_secondary90 = 0x7f060419;

  public static final int material_dynamic_secondary95 = 0x7f06041a;

  public static final int material_dynamic_secondary99 = 0x7f06041b;

  public static final int material_dynamic_tertiary0 = 0x7f06041c;

  public static final int material_dynamic_tertiary10 = 0x7f06041d;

  public static final int material_dynamic_tertiary100 = 0x7f06041e;

  public static final int material_dynamic_tertiary20 = 0x7f06041f;

  public static final int material_dynamic_tertiary30 = 0x7f060420;

  public static final int material_dynamic_tertiary40 = 0x7f060421;

  public static final int material_dynamic_tertiary50 = 0x7f060422;

  public static final int material_dynamic_tertiary60 = 0x7f060423;

  public static final int material_dynamic_tertiary70 = 0x7f060424;

  public static final int material_dynamic_tertiary80 = 0x7f060425;

  public static final int material_dynamic_tertiary90 = 0x7f060426;

  public static final int material_dynamic_tertiary95 = 0x7f060427;

  public static final int material_dynamic_tertiary99 = 0x7f060428;

  public static final int material_grey_100 = 0x7f060429;

  public static final int material_grey_300 = 0x7f06042a;

  public static final int material_grey_50 = 0x7f06042b;

  public static final int material_grey_600 = 0x7f06042c;

  public static final int material_grey_800 = 0x7f06042d;

  public static final int material_grey_850 = 0x7f06042e;

  public static final int material_grey_900 = 0x7f06042f;

  public static final int material_harmonized_color_error = 0x7f060430;

  public static final int material_harmonized_color_error_container = 0x7f060431;

  public static final int material_harmonized_color_on_error = 0x7f060432;

  public static final int material_harmonized_color_on_error_container = 0x7f060433;

  public static final int material_on_background_disabled = 0x7f060434;

  public static final int material_on_background_emphasis_high_type = 0x7f060435;

  public static final int material_on_background_emphasis_medium = 0x7f060436;

  public static final int material_on_primary_disabled = 0x7f060437;

  public static final int material_on_primary_emphasis_high_type = 0x7f060438;

  public static final int material_on_primary_emphasis_medium = 0x7f060439;

  public static final int material_on_surface_disabled = 0x7f06043a;

  public static final int material_on_surface_emphasis_high_type = 0x7f06043b;

  public static final int material_on_surface_emphasis_medium = 0x7f06043c;

  public static final int material_on_surface_stroke = 0x7f06043d;

  public static final int material_personalized__highlighted_text = 0x7f06043e;

  public static final int material_personalized__highlighted_text_inverse = 0x7f06043f;

  public static final int material_personalized_color_background = 0x7f060440;

  public static final int material_personalized_color_control_activated = 0x7f060441;

  public static final int material_personalized_color_control_highlight = 0x7f060442;

  public static final int material_personalized_color_control_normal = 0x7f060443;

  public static final int material_personalized_color_error = 0x7f060444;

  public static final int material_personalized_color_error_container = 0x7f060445;

  public static final int material_personalized_color_on_background = 0x7f060446;

  public static final int material_personalized_color_on_error = 0x7f060447;

  public static final int material_personalized_color_on_error_container = 0x7f060448;

  public static final int material_personalized_color_on_primary = 0x7f060449;

  public static final int material_personalized_color_on_primary_container = 0x7f06044a;

  public static final int material_personalized_color_on_secondary = 0x7f06044b;

  public static final int material_personalized_color_on_secondary_container = 0x7f06044c;

  public static final int material_personalized_color_on_surface = 0x7f06044d;

  public static final int material_personalized_color_on_surface_inverse = 0x7f06044e;

  public static final int material_personalized_color_on_surface_variant = 0x7f06044f;

  public static final int material_personalized_color_on_tertiary = 0x7f060450;

  public static final int material_personalized_color_on_tertiary_container = 0x7f060451;

  public static final int material_personalized_color_outline = 0x7f060452;

  public static final int material_personalized_color_outline_variant = 0x7f060453;

  public static final int material_personalized_color_primary = 0x7f060454;

  public static final int material_personalized_color_primary_container = 0x7f060455;

  public static final int material_personalized_color_primary_inverse = 0x7f060456;

  public static final int material_personalized_color_primary_text = 0x7f060457;

  public static final int material_personalized_color_primary_text_inverse = 0x7f060458;

  public static final int material_personalized_color_secondary = 0x7f060459;

  public static final int material_personalized_color_secondary_container = 0x7f06045a;

  public static final int material_personalized_color_secondary_text = 0x7f06045b;

  public static final int material_personalized_color_secondary_text_inverse = 0x7f06045c;

  public static final int material_personalized_color_surface = 0x7f06045d;

  public static final int material_personalized_color_surface_bright = 0x7f06045e;

  public static final int material_personalized_color_surface_container = 0x7f06045f;

  public static final int material_personalized_color_surface_container_high = 0x7f060460;

  public static final int material_personalized_color_surface_container_highest = 0x7f060461;

  public static final int material_personalized_color_surface_container_low = 0x7f060462;

  public static final int material_personalized_color_surface_container_lowest = 0x7f060463;

  public static final int material_personalized_color_surface_dim = 0x7f060464;

  public static final int material_personalized_color_surface_inverse = 0x7f060465;

  public static final int material_personalized_color_surface_variant = 0x7f060466;

  public static final int material_personalized_color_tertiary = 0x7f060467;

  public static final int material_personalized_color_tertiary_container = 0x7f060468;

  public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060469;

  public static final int material_personalized_color_text_primary_inverse = 0x7f06046a;

  public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f06046b;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f06046c;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f06046d;

  public static final int material_personalized_hint_foreground = 0x7f06046e;

  public static final int material_personalized_hint_foreground_inverse = 0x7f06046f;

  public static final int material_personalized_primary_inverse_text_disable_only = 0x7f060470;

  public static final int material_personalized_primary_text_disable_only = 0x7f060471;

  public static final int material_slider_active_tick_marks_color = 0x7f060472;

  public static final int material_slider_active_track_color = 0x7f060473;

  public static final int material_slider_halo_color = 0x7f060474;

  public static final int material_slider_inactive_tick_marks_color = 0x7f060475;

  public static final int material_slider_inactive_track_color = 0x7f060476;

  public static final int material_slider_thumb_color = 0x7f060477;

  public static final int material_timepicker_button_background = 0x7f060478;

  public static final int material_timepicker_button_stroke = 0x7f060479;

  public static final int material_timepicker_clock_text_color = 0x7f06047a;

  public static final int material_timepicker_clockface = 0x7f06047b;

  public static final int material_timepicker_modebutton_tint = 0x7f06047c;

  public static final int menu_text_easy_photos = 0x7f06047d;

  public static final int mtrl_btn_bg_color_selector = 0x7f06047e;

  public static final int mtrl_btn_ripple_color = 0x7f06047f;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060480;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060481;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060482;

  public static final int mtrl_btn_text_color_disabled = 0x7f060483;

  public static final int mtrl_btn_text_color_selector = 0x7f060484;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060485;

  public static final int mtrl_calendar_item_stroke_color = 0x7f060486;

  public static final int mtrl_calendar_selected_range = 0x7f060487;

  public static final int mtrl_card_view_foreground = 0x7f060488;

  public static final int mtrl_card_view_ripple = 0x7f060489;

  public static final int mtrl_chip_background_color = 0x7f06048a;

  public static final int mtrl_chip_close_icon_tint = 0x7f06048b;

  public static final int mtrl_chip_surface_color = 0x7f06048c;

  public static final int mtrl_chip_text_color = 0x7f06048d;

  public static final int mtrl_choice_chip_background_color = 0x7f06048e;

  public static final int mtrl_choice_chip_ripple_color = 0x7f06048f;

  public static final int mtrl_choice_chip_text_color = 0x7f060490;

  public static final int mtrl_error = 0x7f060491;

  public static final int mtrl_fab_bg_color_selector = 0x7f060492;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060493;

  public static final int mtrl_fab_ripple_color = 0x7f060494;

  public static final int mtrl_filled_background_color = 0x7f060495;

  public static final int mtrl_filled_icon_tint = 0x7f060496;

  public static final int mtrl_filled_stroke_color = 0x7f060497;

  public static final int mtrl_indicator_text_color = 0x7f060498;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060499;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f06049a;

  public static final int mtrl_navigation_bar_item_tint = 0x7f06049b;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f06049c;

  public static final int mtrl_navigation_item_background_color = 0x7f06049d;

  public static final int mtrl_navigation_item_icon_tint = 0x7f06049e;

  public static final int mtrl_navigation_item_text_color = 0x7f06049f;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0604a0;

  public static final int mtrl_on_surface_ripple_color = 0x7f0604a1;

  public static final int mtrl_outlined_icon_tint = 0x7f0604a2;

  public static final int mtrl_outlined_stroke_color = 0x7f0604a3;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0604a4;

  public static final int mtrl_scrim_color = 0x7f0604a5;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f0604a6;

  public static final int mtrl_switch_thumb_tint = 0x7f0604a7;

  public static final int mtrl_switch_track_decoration_tint = 0x7f0604a8;

  public static final int mtrl_switch_track_tint = 0x7f0604a9;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0604aa;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0604ab;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0604ac;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0604ad;

  public static final int mtrl_tabs_ripple_color = 0x7f0604ae;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0604af;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0604b0;

  public static final int mtrl_textinput_disabled_color = 0x7f0604b1;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0604b2;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0604b3;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0604b4;

  public static final int noMonth = 0x7f0604b5;

  public static final int no_color = 0x7f0604b6;

  public static final int no_vip = 0x7f0604b7;

  public static final int notification_action_color_filter = 0x7f0604b8;

  public static final int notification_icon_bg_color = 0x7f0604b9;

  public static final int notification_material_background_media_default_color = 0x7f0604ba;

  public static final int num_color = 0x7f0604bb;

  public static final int openfile_bg = 0x7f0604bc;

  public static final int openfile_text_color = 0x7f0604bd;

  public static final int orange = 0x7f0604be;

  public static final int orangeRed = 0x7f0604bf;

  public static final int orange_button = 0x7f0604c0;

  public static final int orange_fa996d = 0x7f0604c1;

  public static final int orange_ff5534 = 0x7f0604c2;

  public static final int orange_fff4f3 = 0x7f0604c3;

  public static final int orange_navigation_bar = 0x7f0604c4;

  public static final int orange_text = 0x7f0604c5;

  public static final int orange_text_tip = 0x7f0604c6;

  public static final int panda = 0x7f0604c7;

  public static final int payFor_lineColor = 0x7f0604c8;

  public static final int permissionx_default_dialog_bg = 0x7f0604c9;

  public static final int permissionx_split_line = 0x7f0604ca;

  public static final int permissionx_text_color = 0x7f0604cb;

  public static final int permissionx_tint_color = 0x7f0604cc;

  public static final int pickerview_bgColor_default = 0x7f0604cd;

  public static final int pickerview_bgColor_overlay = 0x7f0604ce;

  public static final int pickerview_bg_topbar = 0x7f0604cf;

  public static final int pickerview_timebtn_nor = 0x7f0604d0;

  public static final int pickerview_timebtn_pre = 0x7f0604d1;

  public static final int pickerview_topbar_title = 0x7f0604d2;

  public static final int pickerview_wheelview_textcolor_center = 0x7f0604d3;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f0604d4;

  public static final int pickerview_wheelview_textcolor_out = 0x7f0604d5;

  public static final int pilotage_table_button = 0x7f0604d6;

  public static final int pink = 0x7f0604d7;

  public static final int plotting_shared_color = 0x7f0604d8;

  public static final int plotting_unshared_color = 0x7f0604d9;

  public static final int primary_dark_material_dark = 0x7f0604da;

  public static final int primary_dark_material_light = 0x7f0604db;

  public static final int primary_material_dark = 0x7f0604dc;

  public static final int primary_material_light = 0x7f0604dd;

  public static final int primary_text_default_material_dark = 0x7f0604de;

  public static final int primary_text_default_material_light = 0x7f0604df;

  public static final int primary_text_disabled_material_dark = 0x7f0604e0;

  public static final int primary_text_disabled_material_light = 0x7f0604e1;

  public static final int purple = 0x7f0604e2;

  public static final int purple_200 = 0x7f0604e3;

  public static final int purple_500 = 0x7f0604e4;

  public static final int purple_700 = 0x7f0604e5;

  public static final int qmui_btn_blue_bg = 0x7f0604e6;

  public static final int qmui_btn_blue_border = 0x7f0604e7;

  public static final int qmui_btn_blue_text = 0x7f0604e8;

  public static final int qmui_config_color_10_pure_black = 0x7f0604e9;

  public static final int qmui_config_color_10_white = 0x7f0604ea;

  public static final int qmui_config_color_15_pure_black = 0x7f0604eb;

  public static final int qmui_config_color_15_white = 0x7f0604ec;

  public static final int qmui_config_color_25_pure_black = 0x7f0604ed;

  public static final int qmui_config_color_25_white = 0x7f0604ee;

  public static final int qmui_config_color_50_blue = 0x7f0604ef;

  public static final int qmui_config_color_50_pure_black = 0x7f0604f0;

  public static final int qmui_config_color_50_white = 0x7f0604f1;

  public static final int qmui_config_color_60_pure_black = 0x7f0604f2;

  public static final int qmui_config_color_75_pure_black = 0x7f0604f3;

  public static final int qmui_config_color_75_white = 0x7f0604f4;

  public static final int qmui_config_color_background = 0x7f0604f5;

  public static final int qmui_config_color_background_pressed = 0x7f0604f6;

  public static final int qmui_config_color_black = 0x7f0604f7;

  public static final int qmui_config_color_blue = 0x7f0604f8;

  public static final int qmui_config_color_gray_1 = 0x7f0604f9;

  public static final int qmui_config_color_gray_2 = 0x7f0604fa;

  public static final int qmui_config_color_gray_3 = 0x7f0604fb;

  public static final int qmui_config_color_gray_4 = 0x7f0604fc;

  public static final int qmui_config_color_gray_5 = 0x7f0604fd;

  public static final int qmui_config_color_gray_6 = 0x7f0604fe;

  public static final int qmui_config_color_gray_7 = 0x7f0604ff;

  public static final int qmui_config_color_gray_8 = 0x7f060500;

  public static final int qmui_config_color_gray_9 = 0x7f060501;

  public static final int qmui_config_color_link = 0x7f060502;

  public static final int qmui_config_color_pressed = 0x7f060503;

  public static final int qmui_config_color_pure_black = 0x7f060504;

  public static final int qmui_config_color_red = 0x7f060505;

  public static final int qmui_config_color_separator = 0x7f060506;

  public static final int qmui_config_color_separator_darken = 0x7f060507;

  /**
   * qmui_config_color_transparent (0x7f060508), qmui_s_transparent (0x7f06050f) and plain
   * transparent (0x7f06057a) are three independent constants.
   */
  public static final int qmui_config_color_transparent = 0x7f060508;

  public static final int qmui_config_color_white = 0x7f060509;

  public static final int qmui_drawable_color_list_pressed = 0x7f06050a;

  public static final int qmui_drawable_color_list_separator = 0x7f06050b;

  public static final int qmui_s_link_color = 0x7f06050c;

  public static final int qmui_s_list_item_text_color = 0x7f06050d;

  public static final int qmui_s_switch_text_color = 0x7f06050e;

  public static final int qmui_s_transparent = 0x7f06050f;

  public static final int qmui_topbar_text_color = 0x7f060510;

  public static final int recycler_swipe_color_loading_color1 = 0x7f060511;

  public static final int recycler_swipe_color_loading_color2 = 0x7f060512;

  public static final int recycler_swipe_color_loading_color3 = 0x7f060513;

  public static final int recycler_swipe_color_text_gray = 0x7f060514;

  /**
   * red, red1, red2, red40, red75, red_1 and red_2 each have their own consecutive value, from
   * 0x7f060515 to 0x7f06051b. red1 and red_1 are not interchangeable.
   */
  public static final int red = 0x7f060515;

  public static final int red1 = 0x7f060516;

  public static final int red2 = 0x7f060517;

  public static final int red40 = 0x7f060518;

  public static final int red75 = 0x7f060519;

  public static final int red_1 = 0x7f06051a;

  public static final int red_2 = 0x7f06051b;

  public static final int red_background = 0x7f06051c;

  public static final int red_line = 0x7f06051d;

  public static final int red_press = 0x7f06051e;

  public static final int red_text = 0x7f06051f;

  public static final int result_view = 0x7f060520;

  public static final int review_bac = 0x7f060521;

  public static final int review_content = 0x7f060522;

  public static final int review_pep = 0x7f060523;

  public static final int review_time = 0x7f060524;

  public static final int ripple_material_dark = 0x7f060525;

  public static final int ripple_material_light = 0x7f060526;

  public static final int route_plan_group_text = 0x7f060527;

  public static final int scanner_bg_color = 0x7f060528;

  public static final int scanner_bg_tint_selector = 0x7f060529;

  public static final int scanner_button_bg_default_color = 0x7f06052a;

  public static final int scanner_button_bg_selected_color = 0x7f06052b;

  public static final int scanner_button_stroke_default_color = 0x7f06052c;

  public static final int scanner_button_stroke_selected_color = 0x7f06052d;

  public static final int scanner_button_text_default_color = 0x7f06052e;

  public static final int scanner_button_text_selected_color = 0x7f06052f;

  public static final int scanner_default_color = 0x7f060530;

  public static final int scanner_divider_color = 0x7f060531;

  public static final int scanner_gray_color = 0x7f060532;

  public static final int scanner_input_color = 0x7f060533;

  public static final int scanner_light_gray_color = 0x7f060534;

  public static final int scanner_selected_color = 0x7f060535;

  public static final int scanner_stroke_selector = 0x7f060536;

  public static final int scanner_text_selector = 0x7f060537;

  public static final int scanner_white_color = 0x7f060538;

  public static final int search_editbg = 0x7f060539;

  public static final int secondary_text_default_material_dark = 0x7f06053a;

  public static final int secondary_text_default_material_light = 0x7f06053b;

  public static final int secondary_text_disabled_material_dark = 0x7f06053c;

  public static final int secondary_text_disabled_material_light = 0x7f06053d;

  public static final int selection = 0x7f06053e;

  public static final int selector_flight_part_menu = 0x7f06053f;

  public static final int selector_rb_text_color = 0x7f060540;

  public static final int status_bar_color = 0x7f060541;

  /**
   * strokeColor (0x7f060542) is unrelated to Stroke near the top (0x7f060002).
   */
  public static final int strokeColor = 0x7f060542;

  public static final int switch_btn_colors = 0x7f060543;

  public static final int switch_thumb_disabled_material_dark = 0x7f060544;

  public static final int switch_thumb_disabled_material_light = 0x7f060545;

  public static final int switch_thumb_material_dark = 0x7f060546;

  public static final int switch_thumb_material_light = 0x7f060547;

  public static final int switch_thumb_normal_material_dark = 0x7f060548;

  public static final int switch_thumb_normal_material_light = 0x7f060549;

  public static final int tab_0e293 = 0x7f06054a;

  public static final int tab_panel_bg = 0x7f06054b;

  public static final int tab_panel_divider = 0x7f06054c;

  public static final int tab_text_color = 0x7f06054d;

  public static final int tab_text_select_color = 0x7f06054e;

  public static final int tabitem_color1 = 0x7f06054f;

  public static final int tabitem_color2 = 0x7f060550;

  public static final int table_head = 0x7f060551;

  public static final int table_head_trans = 0x7f060552;

  public static final int tabtitle_color = 0x7f060553;

  public static final int teal_200 = 0x7f060554;

  public static final int teal_700 = 0x7f060555;

  public static final int test_blue = 0x7f060556;

  public static final int textSecondary = 0x7f060557;

  public static final int text_6 = 0x7f060558;

  public static final int text_7 = 0x7f060559;

  public static final int text_black = 0x7f06055a;

  public static final int text_color = 0x7f06055b;

  public static final int text_color_blank = 0x7f06055c;

  public static final int text_color_dark = 0x7f06055d;

  public static final int text_color_light = 0x7f06055e;

  public static final int text_shadow = 0x7f06055f;

  public static final int text_sticker_black_easy_photos = 0x7f060560;

  public static final int text_sticker_blue_easy_photos = 0x7f060561;

  public static final int text_sticker_cyan_easy_photos = 0x7f060562;

  public static final int text_sticker_editor_fragment_bar_easy_photos = 0x7f060563;

  public static final int text_sticker_editor_fragment_bg_easy_photos = 0x7f060564;

  public static final int text_sticker_gray_easy_photos = 0x7f060565;

  public static final int text_sticker_green_easy_photos = 0x7f060566;

  public static final int text_sticker_orange_easy_photos = 0x7f060567;

  public static final int text_sticker_purple_easy_photos = 0x7f060568;

  public static final int text_sticker_red_easy_photos = 0x7f060569;

  public static final int text_sticker_white_easy_photos = 0x7f06056a;

  public static final int text_sticker_yellow_easy_photos = 0x7f06056b;

  public static final int text_title_normal = 0x7f06056c;

  public static final int text_title_sub = 0x7f06056d;

  public static final int text_toast_normal = 0x7f06056e;

  public static final int text_user_page = 0x7f06056f;

  public static final int textstop = 0x7f060570;

  public static final int textxieyi = 0x7f060571;

  public static final int themeWhiteColor = 0x7f060572;

  public static final int theme_color = 0x7f060573;

  public static final int time_calculation_history_color = 0x7f060574;

  public static final int title = 0x7f060575;

  public static final int titleVip = 0x7f060576;

  public static final int titleVipBottom = 0x7f060577;

  public static final int tooltip_background_dark = 0x7f060578;

  public static final int tooltip_background_light = 0x7f060579;

  /**
   * Distinct from transparent_easy_photos directly below, which is one higher.
   */
  public static final int transparent = 0x7f06057a;

  public static final int transparent_easy_photos = 0x7f06057b;

  public static final int tv_textblackcolor = 0x7f06057c;

  public static final int txtToDay = 0x7f06057d;

  public static final int viewfinder_corner = 0x7f06057e;

  public static final int viewfinder_frame = 0x7f06057f;

  public static final int viewfinder_label_text = 0x7f060580;

  public static final int viewfinder_laser = 0x7f060581;

  public static final int viewfinder_mask = 0x7f060582;

  public static final int viewfinder_point = 0x7f060583;

  public static final int viewfinder_point_stroke = 0x7f060584;

  public static final int white = 0x7f060585;

  /**
   * In the white series the same character ordering applies: white10 follows white directly, and
   * white5 at 0x7f06058e comes after white45 at 0x7f06058d.
   */
  public static final int white10 = 0x7f060586;

  public static final int white15 = 0x7f060587;

  public static final int white20 = 0x7f060588;

  public static final int white25 = 0x7f060589;

  public static final int white30 = 0x7f06058a;

  public static final int white35 = 0x7f06058b;

  public static final int white40 = 0x7f06058c;

  public static final int white45 = 0x7f06058d;

  /**
   * Placed after white45 and before white50 by character order, so white5's value is larger than
   * white45's.
   */
  public static final int white5 = 0x7f06058e;

  public static final int white50 = 0x7f06058f;

  public static final int white55 = 0x7f060590;

  public static final int white60 = 0x7f060591;

  public static final int white65 = 0x7f060592;

  public static final int white70 = 0x7f060593;

  public static final int white75 = 0x7f060594;

  public static final int white80 = 0x7f060595;

  public static final int white85 = 0x7f060596;

  public static final int white90 = 0x7f060597;

  public static final int white95 = 0x7f060598;

  public static final int whiteGray = 0x7f060599;

  public static final int whiteGray_1 = 0x7f06059a;

  public static final int white_bg_10531M = 0x7f06059b;

  public static final int white_dd = 0x7f06059c;

  public static final int white_easy_photos = 0x7f06059d;

  public static final int white_f6fafa = 0x7f06059e;

  public static final int yellow = 0x7f06059f;

  public static final int yellow_0 = 0x7f0605a0;

  public static final int yellow_1 = 0x7f0605a1;

  public static final int yellow_2 = 0x7f0605a2;

  public static final int yellow_4 = 0x7f0605a3;

  public static final int yellow_background = 0x7f0605a4;

  public static final int yellow_ffFF8C3A = 0x7f0605a5;

  public static final int yellow_num_back = 0x7f0605a6;

  /**
   * Last and highest entry at 0x7f0605a7; a field appended after it would need 0x7f0605a8 to keep
   * the one-step sequence unbroken. Since all values are distinct constant expressions, any of
   * them can serve as a switch case label without a duplicate-label compile error.
   */
  public static final int yellow_text = 0x7f0605a7;

  /**
   * Private and empty so no instance can be created; nothing needs one, since every member is
   * static.
   */
  private R$color() {}
}
