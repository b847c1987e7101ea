package com.brilator.views;

/**
 * Each field is an Android resource ID for a view or layout ID, packed as 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x09 and a 16-bit entry index. The fields are static final int constants, so
 * Java copies their values into every class that reads them at compile time. A changed value here
 * reaches a caller only after that caller is recompiled. Until then it keeps the old number and
 * may look up a different view or none. Every value must also agree with the resource table
 * packaged alongside this class, because the platform resolves the number, not the field name.
 */
public final class R$id {
    /**
     * These four fields sit first in the file but not first in numeric order. Their indices 0x001a
     * to 0x001d follow BallZigZagDeflect (0x0019) and precede C (0x001e). Entry indices follow
     * byte-wise name order, and "Bas" sorts after "Bal" because 's' (0x73) is greater than 'l'
     * (0x6c). Reordering the lines changes nothing; renumbering them would.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f09001a;
    public static final int BaseQuickAdapter_dragging_support = 0x7f09001b;
    public static final int BaseQuickAdapter_swiping_support = 0x7f09001c;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f09001d;
    /**
     * This entry has index 0x0000, the lowest of this type. Uppercase letters (0x41 to 0x5A) sort
     * before '_' (0x5F) and lowercase (0x61 to 0x7A), so all-caps and capitalised names take the
     * lowest indices.
     */
    public static final int A = 0x7f090000;
    public static final int ALT = 0x7f090001;
    public static final int B = 0x7f090002;
    public static final int BLOCK = 0x7f090003;
    public static final int BOTH = 0x7f090004;
    public static final int BOTTOM = 0x7f090005;
    public static final int BOTTOM_END = 0x7f090006;
    public static final int BOTTOM_START = 0x7f090007;
    public static final int BallBeat = 0x7f090008;
    public static final int BallClipRotate = 0x7f090009;
    public static final int BallClipRotateMultiple = 0x7f09000a;
    public static final int BallClipRotatePulse = 0x7f09000b;
    public static final int BallGridBeat = 0x7f09000c;
    public static final int BallGridPulse = 0x7f09000d;
    public static final int BallPulse = 0x7f09000e;
    public static final int BallPulseRise = 0x7f09000f;
    public static final int BallPulseSync = 0x7f090010;
    public static final int BallRotate = 0x7f090011;
    public static final int BallScale = 0x7f090012;
    public static final int BallScaleMultiple = 0x7f090013;
    public static final int BallScaleRipple = 0x7f090014;
    public static final int BallScaleRippleMultiple = 0x7f090015;
    public static final int BallSpinFadeLoader = 0x7f090016;
    public static final int BallTrianglePath = 0x7f090017;
    public static final int BallZigZag = 0x7f090018;
    public static final int BallZigZagDeflect = 0x7f090019;
    /**
     * The jump from 0x7f090019 to 0x7f09001e is not a gap. The four BaseQuickAdapter entries at
     * the top of the class fill 0x001a to 0x001d.
     */
    public static final int C = 0x7f09001e;
    public static final int CTRL = 0x7f09001f;
    public static final int CropOverlayView = 0x7f090020;
    public static final int CropProgressBar = 0x7f090021;
    public static final int CubeTransition = 0x7f090022;
    public static final int D = 0x7f090023;
    public static final int E = 0x7f090024;
    public static final int F = 0x7f090025;
    public static final int FUNCTION = 0x7f090026;
    public static final int FileCount = 0x7f090027;
    public static final int FileDate = 0x7f090028;
    public static final int FileIcon = 0x7f090029;
    public static final int FileInfo = 0x7f09002a;
    public static final int FileList = 0x7f09002b;
    public static final int FileName = 0x7f09002c;
    public static final int FixedBehind = 0x7f09002d;
    public static final int FixedFront = 0x7f09002e;
    public static final int G = 0x7f09002f;
    public static final int ImageView_image = 0x7f090030;
    public static final int LEFT = 0x7f090031;
    public static final int LineScale = 0x7f090032;
    public static final int LineScaleParty = 0x7f090033;
    public static final int LineScalePulseOut = 0x7f090034;
    public static final int LineScalePulseOutRapid = 0x7f090035;
    public static final int LineSpinFadeLoader = 0x7f090036;
    /**
     * META (0x0037) precedes MatchLayout (0x0038) because 'E' (0x45) sorts before 'a' (0x61). The
     * ordering compares bytes and does not ignore case.
     */
    public static final int META = 0x7f090037;
    public static final int MatchLayout = 0x7f090038;
    public static final int NONE = 0x7f090039;
    public static final int NORMAL = 0x7f09003a;
    public static final int NO_DEBUG = 0x7f09003b;
    public static final int Pacman = 0x7f09003c;
    public static final int RIGHT = 0x7f09003d;
    public static final int SELECT = 0x7f09003e;
    public static final int SHIFT = 0x7f09003f;
    public static final int SHOW_ALL = 0x7f090040;
    public static final int SHOW_PATH = 0x7f090041;
    public static final int SHOW_PROGRESS = 0x7f090042;
    public static final int SYM = 0x7f090043;
    public static final int Scale = 0x7f090044;
    public static final int SecondDownLoad_pBarProgress = 0x7f090045;
    public static final int SemiCircleSpin = 0x7f090046;
    public static final int SquareSpin = 0x7f090047;
    public static final int TOP = 0x7f090048;
    public static final int TOP_END = 0x7f090049;
    public static final int TOP_START = 0x7f09004a;
    public static final int TRIANGLE = 0x7f09004b;
    public static final int Translate = 0x7f09004c;
    public static final int TriangleSkewSpin = 0x7f09004d;
    /**
     * The leading underscore places this name after every uppercase-initial name (TriangleSkewSpin
     * is 0x004d) and before every lowercase one (aac is 0x004f). Here it gets 0x004e.
     */
    public static final int _ll_temp = 0x7f09004e;
    public static final int aac = 0x7f09004f;
    public static final int aacEld = 0x7f090050;
    public static final int abl_title = 0x7f090051;
    public static final int accelerate = 0x7f090052;
    public static final int accessibility_action_clickable_span = 0x7f090053;
    public static final int accessibility_custom_action_0 = 0x7f090054;
    public static final int accessibility_custom_action_1 = 0x7f090055;
    /**
     * The numeric suffixes sort as text, not as numbers. _10 through _19 (0x0056 to 0x005f) come
     * before _2 (0x0060), and _3 (0x006b) comes after _29 (0x006a). Code that builds one of these
     * IDs by adding an offset to accessibility_custom_action_0 would pick the wrong entry. For
     * example, 0x7f090054 + 2 is 0x7f090056, which is _10, not _2.
     */
    public static final int accessibility_custom_action_10 = 0x7f090056;
    public static final int accessibility_custom_action_11 = 0x7f090057;
    public static final int accessibility_custom_action_12 = 0x7f090058;
    public static final int accessibility_custom_action_13 = 0x7f090059;
    public static final int accessibility_custom_action_14 = 0x7f09005a;
    public static final int accessibility_custom_action_15 = 0x7f09005b;
    public static final int accessibility_custom_action_16 = 0x7f09005c;
    public static final int accessibility_custom_action_17 = 0x7f09005d;
    public static final int accessibility_custom_action_18 = 0x7f09005e;
    public static final int accessibility_custom_action_19 = 0x7f09005f;
    /**
     * This is index 0x0060 = 96. It comes twelve entries after _0 (0x0054), not two, because _1
     * and _10 to _19 sort between them.
     */
    public static final int accessibility_custom_action_2 = 0x7f090060;
    public static final int accessibility_custom_action_20 = 0x7f090061;
    public static final int accessibility_custom_action_21 = 0x7f090062;
    public static final int accessibility_custom_action_22 = 0x7f090063;
    public static final int accessibility_custom_action_23 = 0x7f090064;
    public static final int accessibility_custom_action_24 = 0x7f090065;
    public static final int accessibility_custom_action_25 = 0x7f090066;
    public static final int accessibility_custom_action_26 = 0x7f090067;
    public static final int accessibility_custom_action_27 = 0x7f090068;
    public static final int accessibility_custom_action_28 = 0x7f090069;
    public static final int accessibility_custom_action_29 = 0x7f09006a;
    public static final int accessibility_custom_action_3 = 0x7f09006b;
    public static final int accessibility_custom_action_30 = 0x7f09006c;
    public static final int accessibility_custom_action_31 = 0x7f09006d;
    public static final int accessibility_custom_action_4 = 0x7f09006e;
    public static final int accessibility_custom_action_5 = 0x7f09006f;
    public static final int accessibility_custom_action_6 = 0x7f090070;
    public static final int accessibility_custom_action_7 = 0x7f090071;
    public static final int accessibility_custom_action_8 = 0x7f090072;
    public static final int accessibility_custom_action_9 = 0x7f090073;
    /**
     * action0 (0x0074) precedes actionDown (0x0075) because '0' (0x30) sorts before 'D' (0x44).
     */
    public static final int action0 = 0x7f090074;
    public static final int actionDown = 0x7f090075;
    public static final int actionDownUp = 0x7f090076;
    public static final int actionDynamic = 0x7f090077;
    public static final int actionUp = 0x7f090078;
    public static final int action_bar = 0x7f090079;
    public static final int action_bar_activity_content = 0x7f09007a;
    public static final int action_bar_container = 0x7f09007b;
    public static final int action_bar_root = 0x7f09007c;
    public static final int action_bar_spinner = 0x7f09007d;
    public static final int action_bar_subtitle = 0x7f09007e;
    public static final int action_bar_title = 0x7f09007f;
    public static final int action_container = 0x7f090080;
    public static final int action_context_bar = 0x7f090081;
    public static final int action_divider = 0x7f090082;
    public static final int action_image = 0x7f090083;
    public static final int action_menu_divider = 0x7f090084;
    public static final int action_menu_presenter = 0x7f090085;
    public static final int action_mode_bar = 0x7f090086;
    public static final int action_mode_bar_stub = 0x7f090087;
    public static final int action_mode_close_button = 0x7f090088;
    public static final int action_text = 0x7f090089;
    public static final int actions = 0x7f09008a;
    public static final int activity_chooser_view_content = 0x7f09008b;
    public static final int ad_frame_easy_photos = 0x7f09008c;
    /**
     * add and the add... names that follow hold consecutive indices 0x008d, 0x008e and so on.
     * Inserting a name between them would shift every later index in this type. Any constant
     * already compiled into another class would then point at a neighbour's view.
     */
    public static final int add = 0x7f09008d;
    public static final int addAreaType = 0x7f09008e;
    public static final int addAreaTypeEdit = 0x7f09008f;
    public static final int addAreaTypeRootView = 0x7f090090;
    public static final int addAreaTypeRootViewEdit = 0x7f090091;
    public static final int addCircleCheckBoxShare = 0x7f090092;
    public static final int addCircleGroupAutoTV = 0x7f090093;
    public static final int addCircleGroupInputLayout = 0x7f090094;
    public static final int addLineCheckBoxShare = 0x7f090095;
    public static final int addLineGroupAutoTV = 0x7f090096;
    public static final int addLineGroupInputLayout = 0x7f090097;
    public static final int addLineObstacleLineType = 0x7f090098;
    /**
     * The mixed separators in this name are part of the identifier and of the resource name it
     * must match. add_line_TitleRootView and addLine_TypeRootView are distinct IDs, and renaming
     * either breaks the link to the layout that declares it.
     */
    public static final int addLine_TypeRootView = 0x7f090099;
    public static final int addPolygonCheckBoxShare = 0x7f09009a;
    public static final int addPolygonGroupAutoTV = 0x7f09009b;
    public static final int addPolygonGroupInputLayout = 0x7f09009c;
    public static final int addPolygon_AreaTypeRootView = 0x7f09009d;
    public static final int addPolygon_TitleRootView = 0x7f09009e;
    public static final int add_line_GroupRootView = 0x7f09009f;
    public static final int add_line_TitleRootView = 0x7f0900a0;
    public static final int add_line_closedring = 0x7f0900a1;
    public static final int add_line_edit = 0x7f0900a2;
    public static final int add_line_reverse = 0x7f0900a3;
    public static final int adjust_height = 0x7f0900a4;
    public static final int adjust_width = 0x7f0900a5;
    public static final int air_contact_way = 0x7f0900a6;
    public static final int air_contact_way_title = 0x7f0900a7;
    public static final int air_cry = 0x7f0900a8;
    public static final int air_cry_title = 0x7f0900a9;
    public static final int air_frequency = 0x7f0900aa;
    public static final int air_frequency_title = 0x7f0900ab;
    public static final int air_route_layout = 0x7f0900ac;
    public static final int air_temperature = 0x7f0900ad;
    public static final int aircraftListView = 0x7f0900ae;
    public static final int airport_control_airspace = 0x7f0900af;
    public static final int airport_control_airspace_title = 0x7f0900b0;
    public static final int airport_iv = 0x7f0900b1;
    public static final int airport_layout = 0x7f0900b2;
    public static final int airport_level = 0x7f0900b3;
    public static final int airport_level_title = 0x7f0900b4;
    public static final int airport_name = 0x7f0900b5;
    public static final int airport_runway_air_taxiway_num_show = 0x7f0900b6;
    public static final int airport_runway_air_taxiway_num_show_title = 0x7f0900b7;
    public static final int airport_runway_air_taxiway_type_show = 0x7f0900b8;
    public static final int airport_runway_air_taxiway_type_show_title = 0x7f0900b9;
    public static final int airport_runway_air_taxiway_width_show = 0x7f0900ba;
    public static final int airport_runway_air_taxiway_width_show_title = 0x7f0900bb;
    public static final int airport_runway_fly_rule = 0x7f0900bc;
    public static final int airport_runway_fly_rule_title = 0x7f0900bd;
    public static final int airport_runway_ground_taxiway_num_show = 0x7f0900be;
    public static final int airport_runway_ground_taxiway_num_show_title = 0x7f0900bf;
    public static final int airport_runway_ground_taxiway_type_show = 0x7f0900c0;
    public static final int airport_runway_ground_taxiway_type_show_title = 0x7f0900c1;
    public static final int airport_runway_ground_taxiway_width_show = 0x7f0900c2;
    public static final int airport_runway_ground_taxiway_width_show_title = 0x7f0900c3;
    public static final int airport_runway_marker = 0x7f0900c4;
    public static final int airport_runway_marker_title = 0x7f0900c5;
    public static final int airport_runway_navigation_lights = 0x7f0900c6;
    public static final int airport_runway_navigation_lights_title = 0x7f0900c7;
    public static final int airport_runway_visual_aids = 0x7f0900c8;
    public static final int airport_runway_visual_aids_title = 0x7f0900c9;
    public static final int airport_sizima = 0x7f0900ca;
    public static final int airport_sizima_show = 0x7f0900cb;
    public static final int airspaceListView = 0x7f0900cc;
    public static final int alertTitle = 0x7f0900cd;
    public static final int aligned = 0x7f0900ce;
    public static final int all = 0x7f0900cf;
    public static final int allStates = 0x7f0900d0;
    public static final int alpha_Cursor = 0x7f0900d1;
    public static final int altitude = 0x7f0900d2;
    public static final int always = 0x7f0900d3;
    public static final int analyze = 0x7f0900d4;
    public static final int animateToEnd = 0x7f0900d5;
    public static final int animateToStart = 0x7f0900d6;
    public static final int another_tv_air_time = 0x7f0900d7;
    public static final int another_tv_ga_time = 0x7f0900d8;
    public static final int another_tv_ldg = 0x7f0900d9;
    public static final int another_tv_start = 0x7f0900da;
    public static final int another_tv_stop = 0x7f0900db;
    public static final int another_tv_to = 0x7f0900dc;
    public static final int antiClockwise = 0x7f0900dd;
    public static final int anticipate = 0x7f0900de;
    public static final int appBarLayout = 0x7f0900df;
    public static final int arc = 0x7f0900e0;
    public static final int asConfigured = 0x7f0900e1;
    public static final int asda_one = 0x7f0900e2;
    public static final int asda_one_title = 0x7f0900e3;
    public static final int asda_two = 0x7f0900e4;
    public static final int asda_two_title = 0x7f0900e5;
    public static final int async = 0x7f0900e6;
    public static final int atmospheric_pressure = 0x7f0900e7;
    public static final int attachPopupContainer = 0x7f0900e8;
    public static final int attachmentRv = 0x7f0900e9;
    public static final int attachment_layout = 0x7f0900ea;
    public static final int attachment_list = 0x7f0900eb;
    public static final int attachment_title = 0x7f0900ec;
    public static final int auto = 0x7f0900ed;
    public static final int autoComplete = 0x7f0900ee;
    public static final int autoCompleteTextView = 0x7f0900ef;
    public static final int autoCompleteToEnd = 0x7f0900f0;
    public static final int autoCompleteToStart = 0x7f0900f1;
    public static final int autoFocus = 0x7f0900f2;
    public static final int aviator_name = 0x7f0900f3;
    public static final int aviator_user = 0x7f0900f4;
    public static final int back = 0x7f0900f5;
    public static final int backup_power = 0x7f0900f6;
    public static final int backup_power_title = 0x7f0900f7;
    public static final int bannerContainer = 0x7f0900f8;
    public static final int bannerDefaultImage = 0x7f0900f9;
    public static final int bannerTitle = 0x7f0900fa;
    public static final int bannerViewPager = 0x7f0900fb;
    public static final int banner_item_pre_flight_check_fault = 0x7f0900fc;
    public static final int barrier = 0x7f0900fd;
    public static final int baseline = 0x7f0900fe;
    public static final int beginOnFirstDraw = 0x7f0900ff;
    public static final int beginning = 0x7f090100;
    public static final int bestChoice = 0x7f090101;
    public static final int bivPic = 0x7f090102;
    public static final int blocking = 0x7f090103;
    public static final int bot_image = 0x7f090104;
    public static final int both_month_week_view = 0x7f090105;
    /**
     * bottom (0x7f090106) and BOTTOM (0x7f090005) are separate IDs. Java names and resource names
     * are case-sensitive, so the two never alias one another.
     */
    public static final int bottom = 0x7f090106;
    public static final int bottomPopupContainer = 0x7f090107;
    public static final int bottomSheetChildView = 0x7f090108;
    public static final int bottomSheetRoot = 0x7f090109;
    public static final int bottomSheetView = 0x7f09010a;
    public static final int bottom_container = 0x7f09010b;
    public static final int bottom_layout = 0x7f09010c;
    public static final int bottom_line_view = 0x7f09010d;
    public static final int bottom_ll = 0x7f09010e;
    public static final int bottom_progress = 0x7f09010f;
    public static final int bottom_sheet = 0x7f090110;
    public static final int bottom_view = 0x7f090111;
    public static final int bounce = 0x7f090112;
    public static final int bounceBoth = 0x7f090113;
    public static final int bounceEnd = 0x7f090114;
    public static final int bounceStart = 0x7f090115;
    public static final int boxProgress = 0x7f090116;
    public static final int boxTip = 0x7f090117;
    public static final int btGridLayer = 0x7f090118;
    public static final int bt_add_area_add = 0x7f090119;
    public static final int bt_add_circle_area = 0x7f09011a;
    public static final int bt_add_line_add = 0x7f09011b;
    public static final int bt_add_round_area_add = 0x7f09011c;
    public static final int bt_background_operation = 0x7f09011d;
    public static final int bt_cancel = 0x7f09011e;
    public static final int bt_dynamic = 0x7f09011f;
    public static final int bt_edit_line_add = 0x7f090120;
    public static final int bt_edit_region_add = 0x7f090121;
    public static final int bt_finish = 0x7f090122;
    public static final int bt_flight_camera = 0x7f090123;
    public static final int bt_flight_close = 0x7f090124;
    public static final int bt_flight_edit = 0x7f090125;
    public static final int bt_flight_map = 0x7f090126;
    /**
     * bt_flight_map1 (0x0127) directly follows bt_flight_map (0x0126) because a name that is a
     * prefix of another sorts first.
     */
    public static final int bt_flight_map1 = 0x7f090127;
    public static final int bt_flight_message = 0x7f090128;
    public static final int bt_flight_point_upload = 0x7f090129;
    public static final int bt_freshen = 0x7f09012a;
    public static final int bt_go_setting = 0x7f09012b;
    public static final int bt_ignoreBatteryOptimization = 0x7f09012c;
    public static final int bt_next_register = 0x7f09012d;
    public static final int bt_number_picker_ok = 0x7f09012e;
    public static final int bt_playback_playback = 0x7f09012f;
    public static final int bt_point_dialog_cancle = 0x7f090130;
    public static final int bt_point_dialog_ok = 0x7f090131;
    public static final int bt_power_saver = 0x7f090132;
    public static final int bt_queren = 0x7f090133;
    public static final int bt_queue = 0x7f090134;
    public static final int bt_recode = 0x7f090135;
    public static final int bt_register = 0x7f090136;
    public static final int bt_register_end = 0x7f090137;
    public static final int bt_run = 0x7f090138;
    public static final int bt_rvitem_line_edit = 0x7f090139;
    public static final int bt_settings = 0x7f09013a;
    public static final int bt_share = 0x7f09013b;
    public static final int bt_submit = 0x7f09013c;
    public static final int bt_success = 0x7f09013d;
    public static final int bt_suspendwindow_permiss = 0x7f09013e;
    public static final int bt_switch = 0x7f09013f;
    public static final int bt_takepicture = 0x7f090140;
    public static final int bt_weather_dialog_ok = 0x7f090141;
    public static final int btcancle = 0x7f090142;
    public static final int btnAudio = 0x7f090143;
    public static final int btnCancel = 0x7f090144;
    public static final int btnSubmit = 0x7f090145;
    /**
     * btn_0 through btn_9 hold consecutive values 0x7f090146 to 0x7f09014f. The digits are single
     * characters, so their text order matches their numeric order. This makes btn_0 + n equal to
     * btn_n for n from 0 to 9 only. btn_apply_config follows at 0x7f090150.
     */
    public static final int btn_0 = 0x7f090146;
    public static final int btn_1 = 0x7f090147;
    public static final int btn_2 = 0x7f090148;
    public static final int btn_3 = 0x7f090149;
    public static final int btn_4 = 0x7f09014a;
    public static final int btn_5 = 0x7f09014b;
    public static final int btn_6 = 0x7f09014c;
    public static final int btn_7 = 0x7f09014d;
    public static final int btn_8 = 0x7f09014e;
    public static final int btn_9 = 0x7f09014f;
    public static final int btn_apply_config = 0x7f090150;
    public static final int btn_back = 0x7f090151;
    public static final int btn_back_select_color_brush_setting = 0x7f090152;
    /**
     * btn_cancel1 to btn_cancel3 are also consecutive (0x0153 to 0x0155). The same holds for
     * btn_download1 to btn_download3 (0x015b to 0x015d), but btn_download_all (0x015e) directly
     * follows them. An offset past 2 would land on it.
     */
    public static final int btn_cancel1 = 0x7f090153;
    public static final int btn_cancel2 = 0x7f090154;
    public static final int btn_cancel3 = 0x7f090155;
    public static final int btn_clear = 0x7f090156;
    public static final int btn_cols_minus = 0x7f090157;
    public static final int btn_cols_plus = 0x7f090158;
    public static final int btn_confirm = 0x7f090159;
    public static final int btn_delete = 0x7f09015a;
    public static final int btn_download1 = 0x7f09015b;
    public static final int btn_download2 = 0x7f09015c;
    public static final int btn_download3 = 0x7f09015d;
    public static final int btn_download_all = 0x7f09015e;
    public static final int btn_equal = 0x7f09015f;
    public static final int btn_folder = 0x7f090160;
    public static final int btn_forget_password = 0x7f090161;
    public static final int btn_history = 0x7f090162;
    public static final int btn_login = 0x7f090163;
    public static final int btn_minus = 0x7f090164;
    public static final int btn_plus = 0x7f090165;
    public static final int btn_preview = 0x7f090166;
    public static final int btn_reset_default = 0x7f090167;
    public static final int btn_rows_minus = 0x7f090168;
    public static final int btn_rows_plus = 0x7f090169;
    public static final int btn_search_treatment = 0x7f09016a;
    public static final int btn_submit_boarding_check_list_add = 0x7f09016b;
    public static final int btn_submit_cancel = 0x7f09016c;
    public static final int btn_submit_student_boarding_check_list_add = 0x7f09016d;
    public static final int btok = 0x7f09016e;
    public static final int bubbleContainer = 0x7f09016f;
    public static final int buttonPanel = 0x7f090170;
    public static final int bv_flight_electricity = 0x7f090171;
    public static final int cache_measures = 0x7f090172;
    public static final int calculationContent = 0x7f090173;
    public static final int calculationRadioGroup = 0x7f090174;
    public static final int calendarLayout = 0x7f090175;
    public static final int calendarLayout_plan_setting = 0x7f090176;
    public static final int calendarView = 0x7f090177;
    public static final int calendarView_plan_setting = 0x7f090178;
    public static final int callMeasure = 0x7f090179;
    public static final int camera1 = 0x7f09017a;
    public static final int camera2 = 0x7f09017b;
    public static final int cameraSurfaceView = 0x7f09017c;
    public static final int cancel = 0x7f09017d;
    public static final int cancel_action = 0x7f09017e;
    public static final int cancel_add_folder = 0x7f09017f;
    public static final int cancel_add_text = 0x7f090180;
    public static final int cancel_button = 0x7f090181;
    public static final int cancel_tv = 0x7f090182;
    public static final int capture_layout = 0x7f090183;
    public static final int car_rental = 0x7f090184;
    public static final int car_rental_title = 0x7f090185;
    public static final int cardView = 0x7f090186;
    public static final int cardViewAircraftIntro = 0x7f090187;
    public static final int card_name = 0x7f090188;
    public static final int carryVelocity = 0x7f090189;
    public static final int catering_services = 0x7f09018a;
    public static final int catering_services_title = 0x7f09018b;
    /**
     * cb (0x018c) precedes every cb_ name because the shorter prefix sorts first.
     */
    public static final int cb = 0x7f09018c;
    public static final int cb_airplan = 0x7f09018d;
    public static final int cb_assignment_boarding_check_list_add = 0x7f09018e;
    public static final int cb_assignment_boarding_check_list_detail = 0x7f09018f;
    public static final int cb_assignment_student_boarding_check_list_add = 0x7f090190;
    public static final int cb_chart_boarding_check_list_add = 0x7f090191;
    public static final int cb_chart_boarding_check_list_detail = 0x7f090192;
    public static final int cb_chart_student_boarding_check_list_add = 0x7f090193;
    public static final int cb_check_sheet = 0x7f090194;
    public static final int cb_close_map_control_left = 0x7f090195;
    public static final int cb_delete_board = 0x7f090196;
    public static final int cb_flight_Obstacle = 0x7f090197;
    public static final int cb_flight_chart_boarding_check_list_add = 0x7f090198;
    public static final int cb_flight_chart_boarding_check_list_detail = 0x7f090199;
    public static final int cb_flight_chart_student_boarding_check_list_add = 0x7f09019a;
    public static final int cb_flight_circle = 0x7f09019b;
    public static final int cb_flight_distance = 0x7f09019c;
    public static final int cb_flight_ellipse = 0x7f09019d;
    public static final int cb_flight_ellipse_new = 0x7f09019e;
    public static final int cb_flight_line = 0x7f09019f;
    public static final int cb_flight_line1 = 0x7f0901a0;
    public static final int cb_flight_lock = 0x7f0901a1;
    public static final int cb_flight_navigation = 0x7f0901a2;
    public static final int cb_flight_point = 0x7f0901a3;
    public static final int cb_flight_point1 = 0x7f0901a4;
    public static final int cb_flight_polygon = 0x7f0901a5;
    public static final int cb_info_boarding_check_list_add = 0x7f0901a6;
    public static final int cb_info_boarding_check_list_detail = 0x7f0901a7;
    public static final int cb_info_student_boarding_check_list_add = 0x7f0901a8;
    public static final int cb_is = 0x7f0901a9;
    public static final int cb_layer_air_space = 0x7f0901aa;
    public static final int cb_layer_airport = 0x7f0901ab;
    public static final int cb_layer_airport_runway = 0x7f0901ac;
    public static final int cb_layer_aviation_line = 0x7f0901ad;
    public static final int cb_layer_common_airport = 0x7f0901ae;
    /**
     * This is the highest index shown, 0x01af = 431. With A at 0x0000, that gives 432 IDs, one per
     * field in this class, all sharing the upper half 0x7f09. A value outside that range would
     * resolve to a resource of another type or to none at all. findViewById returns null for an ID
     * that is not present in the inflated view tree.
     */
    public static final int cb_layer_controlled = 0x7f0901af;
}
