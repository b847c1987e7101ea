/*
 * Gives each view name in com.brilator.views a fixed int id, held as public static final int
 * fields of one class that has no methods and no changing state. Such an id is the int that
 * Android view calls like View.findViewById take, so code can name a view by field instead of by
 * raw number. Nothing has to be called or set up first: the fields are constants, and code outside
 * the class cannot create an instance. The values are written partly in hexadecimal and partly in
 * decimal, and the fields do not appear in numeric order; only each field's value matters to a
 * lookup.
 */
package com.brilator.views;

/**
 * Java treats each field below as a constant variable, since it is static final int with a
 * constant initializer. A class that reads such a field has the value copied into it when it is
 * compiled. After a value here changes, every user must be rebuilt, or it keeps the old number.
 * Because the fields are constant expressions, they can also serve as case labels in a switch over
 * a view id. Two fields used as labels of one switch must then hold different values.
 */
public final class R$id {
    /**
     * BaseQuickAdapter_databinding_support through BaseQuickAdapter_viewholder_support take
     * entries 0x1a–0x1d, even though they are written before entry 0. Their place follows the
     * character order of the names. In "Ball…" and "Base…" the third characters are 'l' (0x6C) and
     * 's' (0x73), so BallZigZagDeflect ends the Ball run at 0x19 and these four come right after
     * it. Moving a line in this file changes nothing; only the value counts.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f09001a;
    public static final int BaseQuickAdapter_dragging_support = 0x7f09001b;
    public static final int BaseQuickAdapter_swiping_support = 0x7f09001c;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f09001d;
    public static final int A = 0x7f090000;
    /**
     * Every hexadecimal value here starts from 0x7f090000, which is 2131296256 in decimal.
     * Subtracting 2131296256 from a decimal value below gives its entry index. ALT is that base
     * plus 1: 0x7f090001, or 2131296257. The same arithmetic turns the decimal constants further
     * down into hexadecimal ones, which is how the two spellings can be checked against each
     * other.
     */
    public static final int ALT = 0x7f090001;
    public static final int B = 0x7f090002;
    public static final int BLOCK = 0x7f090003;
    public static final int BOTH = 0x7f090004;
    /**
     * BOTTOM, BOTTOM_END and BOTTOM_START take 0x05, 0x06 and 0x07. A name that is a prefix of
     * another gets the lower value. After the shared "BOTTOM_", 'E' (0x45) and 'S' (0x53) decide
     * the rest. TOP, TOP_END and TOP_START follow the same pattern at 0x48–0x4a.
     */
    public static final int BOTTOM = 0x7f090005;
    public static final int BOTTOM_END = 0x7f090006;
    public static final int BOTTOM_START = 0x7f090007;
    /**
     * BallBeat (0x08) comes after BOTTOM_START (0x07) because names are compared by character
     * code. At the second character 'O' is 0x4F and 'a' is 0x61, so names that go on with an
     * upper-case letter after "B" rank before those that go on in lower case. Names that differ
     * only in letter case are therefore ordered apart, not merged.
     */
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
    public static final int C = 0x7f09001e;
    public static final int CTRL = 0x7f09001f;
    /**
     * CropOverlayView and CropProgressBar take 0x20 and 0x21, which are 2131296288 and 2131296289
     * in decimal. Only the int reaches a view call, never the field name. Renaming a field here
     * therefore changes nothing at run time as long as its value stays the same.
     */
    public static final int CropOverlayView = 0x7f090020;
    public static final int CropProgressBar = 0x7f090021;
    public static final int CubeTransition = 0x7f090022;
    public static final int D = 0x7f090023;
    public static final int E = 0x7f090024;
    public static final int F = 0x7f090025;
    public static final int FUNCTION = 0x7f090026;
    /**
     * FileCount, FileDate, FileIcon, FileInfo, FileList and FileName run from 0x27 to 0x2c, in
     * alphabetical order of the part after "File". A loop that steps from FileCount to FileName
     * reaches exactly these six only while their values stay consecutive. Listing the six fields
     * by name does not depend on that.
     */
    public static final int FileCount = 0x7f090027;
    public static final int FileDate = 0x7f090028;
    public static final int FileIcon = 0x7f090029;
    public static final int FileInfo = 0x7f09002a;
    public static final int FileList = 0x7f09002b;
    public static final int FileName = 0x7f09002c;
    public static final int FixedBehind = 0x7f09002d;
    public static final int FixedFront = 0x7f09002e;
    public static final int G = 0x7f09002f;
    /**
     * ImageView_image is 0x30, or 2131296304 in decimal. An underscore inside a name is an
     * ordinary character for the ordering. '_' is 0x5F, above every upper-case letter and below
     * every lower-case one, and that decides many placements further down.
     */
    public static final int ImageView_image = 0x7f090030;
    public static final int LEFT = 0x7f090031;
    public static final int LineScale = 0x7f090032;
    public static final int LineScaleParty = 0x7f090033;
    public static final int LineScalePulseOut = 0x7f090034;
    public static final int LineScalePulseOutRapid = 0x7f090035;
    public static final int LineSpinFadeLoader = 0x7f090036;
    public static final int META = 0x7f090037;
    public static final int MatchLayout = 0x7f090038;
    public static final int NONE = 0x7f090039;
    public static final int NORMAL = 0x7f09003a;
    /**
     * NO_DEBUG is 0x3b, after NONE (0x39) and NORMAL (0x3a). At the third character, '_' (0x5F) is
     * higher than 'N' (0x4E) and 'R' (0x52). The same comparison puts SHOW_ALL, SHOW_PATH and
     * SHOW_PROGRESS at 0x40–0x42, right after SHIFT at 0x3f.
     */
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
    /**
     * SecondDownLoad_pBarProgress (0x45) lies between Scale (0x44) and SemiCircleSpin (0x46). At
     * the second character 'c' (0x63) is below 'e' (0x65), and at the third 'c' is below 'm'.
     * Names that mix cases like this still sort by raw character code, not case-insensitively.
     */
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
     * _ll_temp is 0x4e, between TriangleSkewSpin (0x4d) and aac (0x4f). A leading '_' (0x5F) ranks
     * above names starting in upper case and below names starting in lower case. This one name
     * therefore sits where the upper-case names end and the lower-case names begin.
     */
    public static final int _ll_temp = 0x7f09004e;
    /**
     * aac and aacEld are 0x4f and 0x50, or 2131296335 and 2131296336 in decimal. The shorter name
     * is a prefix of the longer one, so it takes the smaller value.
     */
    public static final int aac = 0x7f09004f;
    public static final int aacEld = 0x7f090050;
    public static final int abl_title = 0x7f090051;
    public static final int accelerate = 0x7f090052;
    public static final int accessibility_action_clickable_span = 0x7f090053;
    /**
     * The values of accessibility_custom_action_0 through _31 do not rise with the number in their
     * names, because the names are sorted as text. _0 (0x54) and _1 (0x55) are followed by _10 to
     * _19 (0x56–0x5f), and only then comes _2 at 0x60. So the id for action n cannot be computed
     * as accessibility_custom_action_0 + n: for n = 2 that gives 0x56, which is _10. Pick the
     * field by name, or build an array of the 32 fields in the order you need.
     */
    public static final int accessibility_custom_action_0 = 0x7f090054;
    public static final int accessibility_custom_action_1 = 0x7f090055;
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
     * accessibility_custom_action_2 is 0x60, twelve entries after _0, because the twelve names _0,
     * _1 and _10 to _19 sort before it. _20 to _29 then take 0x61–0x6a.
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
    /**
     * accessibility_custom_action_30 and _31 take 0x6c and 0x6d, right after _3 at 0x6b. _4 to _9
     * follow at 0x6e–0x73, so _9 is the last of the 32 values, at 0x54 + 31.
     */
    public static final int accessibility_custom_action_30 = 0x7f09006c;
    public static final int accessibility_custom_action_31 = 0x7f09006d;
    public static final int accessibility_custom_action_4 = 0x7f09006e;
    public static final int accessibility_custom_action_5 = 0x7f09006f;
    public static final int accessibility_custom_action_6 = 0x7f090070;
    public static final int accessibility_custom_action_7 = 0x7f090071;
    public static final int accessibility_custom_action_8 = 0x7f090072;
    public static final int accessibility_custom_action_9 = 0x7f090073;
    /**
     * action0 (0x74) comes before actionDown (0x75) because the digit '0' (0x30) is lower than any
     * letter. actionDown, actionDownUp, actionDynamic and actionUp then run from 0x75 to 0x78.
     * action_bar follows at 0x79, since '_' ranks above the upper-case letters that continue the
     * camelCase names.
     */
    public static final int action0 = 0x7f090074;
    public static final int actionDown = 0x7f090075;
    public static final int actionDownUp = 0x7f090076;
    public static final int actionDynamic = 0x7f090077;
    public static final int actionUp = 0x7f090078;
    /**
     * action_bar through action_text fill 0x79–0x89 in text order of their suffixes. A name and a
     * longer name built on it, such as action_bar and action_bar_activity_content (0x79 and 0x7a),
     * are adjacent because no name here sorts between them.
     */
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
    /**
     * actions (0x8a) comes after action_text (0x89) because at the seventh character 's' (0x73) is
     * higher than '_' (0x5F). activity_chooser_view_content follows at 0x8b.
     */
    public static final int actions = 0x7f09008a;
    public static final int activity_chooser_view_content = 0x7f09008b;
    /**
     * ad_frame_easy_photos (0x8c) comes before add (0x8d) because '_' is lower than 'd'. The
     * addAreaType…, addCircle…, addLine… and addPolygon… names from 0x8e onward all rank below
     * add_line_GroupRootView (0x9f). In each of them the character after "add" is upper case, and
     * upper-case letters rank below '_'.
     */
    public static final int ad_frame_easy_photos = 0x7f09008c;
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
     * addLine_TypeRootView is 0x99, after addLineObstacleLineType (0x98), because at the eighth
     * character '_' (0x5F) is higher than 'O' (0x4F). For the same reason
     * addPolygon_AreaTypeRootView (0x9d) and addPolygon_TitleRootView (0x9e) come after
     * addPolygonGroupInputLayout (0x9c).
     */
    public static final int addLine_TypeRootView = 0x7f090099;
    public static final int addPolygonCheckBoxShare = 0x7f09009a;
    public static final int addPolygonGroupAutoTV = 0x7f09009b;
    public static final int addPolygonGroupInputLayout = 0x7f09009c;
    public static final int addPolygon_AreaTypeRootView = 0x7f09009d;
    public static final int addPolygon_TitleRootView = 0x7f09009e;
    /**
     * add_line_GroupRootView through add_line_reverse take 0x9f–0xa3. "add_line_G…" and
     * "add_line_T…" come before add_line_closedring because upper-case 'G' and 'T' rank below
     * lower-case 'c'.
     */
    public static final int add_line_GroupRootView = 0x7f09009f;
    public static final int add_line_TitleRootView = 0x7f0900a0;
    public static final int add_line_closedring = 0x7f0900a1;
    public static final int add_line_edit = 0x7f0900a2;
    public static final int add_line_reverse = 0x7f0900a3;
    public static final int adjust_height = 0x7f0900a4;
    public static final int adjust_width = 0x7f0900a5;
    /**
     * air_contact_way (0xa6) and air_contact_way_title (0xa7) are one of many name/name_title
     * pairs. Each pair is adjacent because the plain name is a prefix of the _title name and
     * nothing sorts between them. air_cry with air_cry_title (0xa8, 0xa9) and air_frequency with
     * air_frequency_title (0xaa, 0xab) repeat the pattern. Working out a title id as the plain id
     * plus one holds only while the pair stays adjacent. Using the _title field directly does not
     * depend on that.
     */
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
    /**
     * airport_runway_air_taxiway_num_show and its _title partner are 0xb6 and 0xb7. The
     * airport_runway_ group forms ten such pairs from 0xb6 to 0xc9, each plain name on an even
     * entry and its title on the next odd one. The pairs run in text order of what follows
     * airport_runway_: air_taxiway_num, air_taxiway_type, air_taxiway_width, fly_rule,
     * ground_taxiway_num, ground_taxiway_type, ground_taxiway_width, marker, navigation_lights,
     * visual_aids.
     */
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
    /**
     * airport_sizima (0xca) and airport_sizima_show (0xcb) end the airport_ run. airspaceListView
     * follows at 0xcc: "airp" and "airs" differ at the fourth character, and 'p' (0x70) is below
     * 's' (0x73).
     */
    public static final int airport_sizima = 0x7f0900ca;
    public static final int airport_sizima_show = 0x7f0900cb;
    public static final int airspaceListView = 0x7f0900cc;
    public static final int alertTitle = 0x7f0900cd;
    public static final int aligned = 0x7f0900ce;
    public static final int all = 0x7f0900cf;
    public static final int allStates = 0x7f0900d0;
    /**
     * alpha_Cursor is 0xd1. The upper-case 'C' after its underscore plays no part in where it
     * falls. Its place is decided at the third character against allStates (0xd0) and altitude
     * (0xd2), where 'l' < 'p' < 't'.
     */
    public static final int alpha_Cursor = 0x7f0900d1;
    public static final int altitude = 0x7f0900d2;
    public static final int always = 0x7f0900d3;
    public static final int analyze = 0x7f0900d4;
    public static final int animateToEnd = 0x7f0900d5;
    public static final int animateToStart = 0x7f0900d6;
    /**
     * another_tv_air_time through another_tv_to hold 0xd7–0xdc. These six entries are consecutive
     * and ordered by what follows another_tv_: air_time, ga_time, ldg, start, stop, to.
     */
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
    /**
     * asda_one, asda_one_title, asda_two and asda_two_title are 0xe2–0xe5. "one" sorts before
     * "two" as text ('o' < 't'), and each plain name comes before its _title form. The four values
     * therefore alternate: value, title, value, title.
     */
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
    /**
     * autoComplete, autoCompleteTextView, autoCompleteToEnd and autoCompleteToStart are 0xee–0xf1.
     * After the shared "autoCompleteT", 'e' (0x65) ranks below 'o' (0x6F), which puts TextView
     * before ToEnd. ToEnd comes before ToStart because 'E' < 'S'.
     */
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
    /**
     * bannerContainer, bannerDefaultImage, bannerTitle and bannerViewPager (0xf8–0xfb) come before
     * banner_item_pre_flight_check_fault (0xfc). Each of these camelCase names goes on with an
     * upper-case letter, and that ranks below '_'.
     */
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
    /**
     * btGridLayer is 0x118, ahead of bt_add_area_add at 0x119, because 'G' (0x47) is lower than
     * '_' (0x5F). The bt_ names then run to bt_weather_dialog_ok at 0x141. btcancle (0x142) comes
     * after all of them, since '_' is lower than 'c'.
     */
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
     * btn_0 to btn_9 are ten consecutive values, 0x146 to 0x14f, in digit order, because single
     * digits sort the same as text and as numbers. A digit d therefore maps to btn_0 + d: for d =
     * 7, 0x146 + 7 = 0x14d, which is btn_7. This works only for 0 to 9. btn_0 + 10 is 0x150, which
     * is btn_apply_config, because '9' (0x39) ranks below 'a'.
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
     * btn_cancel1, btn_cancel2 and btn_cancel3 take 0x153–0x155, and btn_download1 to
     * btn_download3 take 0x15b–0x15d. btn_download_all follows at 0x15e because the digits
     * (0x31–0x33) rank below '_'.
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
    /**
     * btn_submit_boarding_check_list_add (0x16b), btn_submit_cancel (0x16c) and
     * btn_submit_student_boarding_check_list_add (0x16d) sort as 'b' < 'c' < 's' after
     * "btn_submit_". So two names with the same ending need not be adjacent: an unrelated name can
     * fall between them.
     */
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
    /**
     * camera1 (0x17a) and camera2 (0x17b) come before cameraSurfaceView (0x17c) because the digits
     * '1' and '2' rank below 'S'.
     */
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
    public static final int cb = 0x7f09018c;
    public static final int cb_airplan = 0x7f09018d;
    /**
     * cb_assignment_boarding_check_list_add, cb_assignment_boarding_check_list_detail and
     * cb_assignment_student_boarding_check_list_add take 0x18e–0x190. After
     * "boarding_check_list_", 'a' < 'd', and "boarding" ranks below "student". So within each such
     * trio the order is add, detail, student add. The cb_chart_, cb_flight_chart_, cb_info_,
     * cb_license_, cb_medical_, cb_prediction_ and cb_scene_ trios follow the same order.
     */
    public static final int cb_assignment_boarding_check_list_add = 0x7f09018e;
    public static final int cb_assignment_boarding_check_list_detail = 0x7f09018f;
    public static final int cb_assignment_student_boarding_check_list_add = 0x7f090190;
    public static final int cb_chart_boarding_check_list_add = 0x7f090191;
    public static final int cb_chart_boarding_check_list_detail = 0x7f090192;
    public static final int cb_chart_student_boarding_check_list_add = 0x7f090193;
    public static final int cb_check_sheet = 0x7f090194;
    public static final int cb_close_map_control_left = 0x7f090195;
    public static final int cb_delete_board = 0x7f090196;
    /**
     * cb_flight_Obstacle is 0x197, ahead of cb_flight_chart_boarding_check_list_add at 0x198,
     * because upper-case 'O' (0x4F) ranks below every lower-case letter. A case-insensitive sort
     * would put it among the names after cb_flight_navigation. So it cannot be found by scanning
     * the list in lower-case order.
     */
    public static final int cb_flight_Obstacle = 0x7f090197;
    public static final int cb_flight_chart_boarding_check_list_add = 0x7f090198;
    public static final int cb_flight_chart_boarding_check_list_detail = 0x7f090199;
    public static final int cb_flight_chart_student_boarding_check_list_add = 0x7f09019a;
    public static final int cb_flight_circle = 0x7f09019b;
    public static final int cb_flight_distance = 0x7f09019c;
    public static final int cb_flight_ellipse = 0x7f09019d;
    /**
     * cb_flight_ellipse (0x19d) comes before cb_flight_ellipse_new (0x19e), and cb_flight_line
     * (0x19f) comes before cb_flight_line1 (0x1a0). In each case the name that is a prefix of the
     * other takes the lower value.
     */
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
    /**
     * cb_layer_air_space through cb_layer_controlled run from 0x1aa to 0x1af. The cb_layer_ names
     * continue at 0x1b0 in the next block.
     */
    public static final int cb_layer_air_space = 0x7f0901aa;
    public static final int cb_layer_airport = 0x7f0901ab;
    public static final int cb_layer_airport_runway = 0x7f0901ac;
    public static final int cb_layer_aviation_line = 0x7f0901ad;
    public static final int cb_layer_common_airport = 0x7f0901ae;
    public static final int cb_layer_controlled = 0x7f0901af;

    /**
     * View id constants for com.brilator.views. Each value has the form 0xPPTTEEEE: package byte 0x7f, type
     * byte 0x09 (shared by every entry here) and a 16-bit entry index. For example,
     * cb_layer_controlled_approach = 0x7f0901b0 is package 0x7f, type 0x09, entry 0x01b0 (432). The
     * values must match the resource table packaged with the app. Otherwise a lookup by one of these
     * ids finds the wrong view or none.
     */

    //绘制图层
    public static final int cb_layer_controlled_approach = 0x7f0901b0;
    /**
     * From here to cb_layer_wait_line the cb_layer_ fields are not written in numeric order.
     * Sorted by value they are: controlled_approach 0x1b0, controlled_approach_sector 0x1b1,
     * controlled_sector 0x1b2, county_line 0x1b3, designated_point 0x1b4, ndb 0x1b5, obstacle
     * 0x1b6, provincia_line 0x1b7, restricted 0x1b8, state 0x1b9, voltage 0x1ba, vor 0x1bb,
     * wait_line 0x1bc. That is the text order of the suffixes. When adding or checking a value
     * here, compare it with this sorted list, not with the neighbouring line.
     */
    public static final int cb_layer_restricted = 0x7f0901b8;
    /**
     * cb_layer_vor (0x1bb) ranks after cb_layer_voltage (0x1ba). Both suffixes start with "vo",
     * and at the third character 'r' (0x72) is above 'l' (0x6C).
     */
    public static final int cb_layer_vor = 0x7f0901bb;
    public static final int cb_layer_controlled_approach_sector = 0x7f0901b1;
    public static final int cb_layer_controlled_sector = 0x7f0901b2;
    public static final int cb_layer_designated_point = 0x7f0901b4;
    public static final int cb_layer_ndb = 0x7f0901b5;
    public static final int cb_layer_obstacle = 0x7f0901b6;
    public static final int cb_layer_provincia_line = 0x7f0901b7;
    public static final int cb_layer_state = 0x7f0901b9;
    /**
     * cb_layer_county_line is 0x1b3, even though it is written after cb_layer_state. "cou" ranks
     * after "con" ('u' > 'n') and before "des", so its value falls between
     * cb_layer_controlled_sector and cb_layer_designated_point.
     */
    public static final int cb_layer_county_line = 0x7f0901b3;
    public static final int cb_layer_voltage = 0x7f0901ba;
    public static final int cb_layer_wait_line = 0x7f0901bc;
    /**
     * cb_map_compass starts at 0x1c0, not at 0x1bd right after cb_layer_wait_line. The three
     * cb_license_ fields take 0x1bd–0x1bf, because "cb_li" sorts between "cb_la" and "cb_ma".
     * cb_map_compass through cb_map_recording then fill 0x1c0–0x1c3.
     */
    public static final int cb_map_compass = 0x7f0901c0;
    public static final int cb_map_distance_ring = 0x7f0901c1;
    public static final int cb_map_other_airplan = 0x7f0901c2;
    public static final int cb_map_recording = 0x7f0901c3;
    /**
     * cb_share_ellipse (0x1d3) and cb_special_right_item (0x1d4) come after the cb_scene_ trio
     * (0x1d0–0x1d2): after "cb_s", 'c' < 'h' < 'p'. The five cb_weather_ fields written below take
     * the values right after cb_special_right_item.
     */
    public static final int cb_share_ellipse = 0x7f0901d3;
    public static final int cb_special_right_item = 0x7f0901d4;
    /**
     * cb_xy is 0x1da, the highest cb_ value. center takes the very next entry, 0x1db (2131296731
     * in decimal), because "cb" ranks below "ce" ('b' < 'e').
     */
    public static final int cb_xy = 0x7f0901da;

    /**
     * cb_weather_cloud_map through cb_weather_wind_current_field hold 0x1d5–0x1d9, between
     * cb_special_right_item (0x1d4) and cb_xy (0x1da). They run in text order of what follows
     * cb_weather_: cloud_map, lightning, phenomenon, radar_chart, wind_current_field.
     */
    public static final int cb_weather_cloud_map = 0x7f0901d5;
    public static final int cb_weather_lightning = 0x7f0901d6;
    public static final int cb_weather_phenomenon = 0x7f0901d7;
    public static final int cb_weather_radar_chart = 0x7f0901d8;
    public static final int cb_weather_wind_current_field = 0x7f0901d9;

    public static final int cb_license_boarding_check_list_add = 0x7f0901bd;
    public static final int cb_license_boarding_check_list_detail = 0x7f0901be;
    public static final int cb_license_student_boarding_check_list_add = 0x7f0901bf;
    /**
     * The cb_medical_ trio is 0x1c4–0x1c6, right after cb_map_recording at 0x1c3, because after
     * "cb_m" 'a' < 'e'. cb_playback_playback_delete takes 0x1c7, ahead of the cb_prediction_ trio
     * at 0x1c8–0x1ca, because after "cb_p" 'l' < 'r'.
     */
    public static final int cb_medical_boarding_check_list_add = 0x7f0901c4;
    public static final int cb_medical_boarding_check_list_detail = 0x7f0901c5;
    public static final int cb_medical_student_boarding_check_list_add = 0x7f0901c6;
    public static final int cb_playback_playback_delete = 0x7f0901c7;
    public static final int cb_prediction_boarding_check_list_add = 0x7f0901c8;
    public static final int cb_prediction_boarding_check_list_detail = 0x7f0901c9;
    public static final int cb_prediction_student_boarding_check_list_add = 0x7f0901ca;
    /**
     * cb_rvitem_area, cb_rvitem_area_edit, cb_rvitem_area_visibility, cb_rvitem_line and
     * cb_rvitem_line_visibility run from 0x1cb to 0x1cf. Each plain name comes before its longer
     * forms, and "area" ranks below "line".
     */
    public static final int cb_rvitem_area = 0x7f0901cb;
    public static final int cb_rvitem_area_edit = 0x7f0901cc;
    public static final int cb_rvitem_area_visibility = 0x7f0901cd;
    public static final int cb_rvitem_line = 0x7f0901ce;
    public static final int cb_rvitem_line_visibility = 0x7f0901cf;
    public static final int cb_scene_boarding_check_list_add = 0x7f0901d0;
    public static final int cb_scene_boarding_check_list_detail = 0x7f0901d1;
    public static final int cb_scene_student_boarding_check_list_add = 0x7f0901d2;
    /**
     * center (0x1db), centerCrop, centerInside and centerPopupContainer (0x1dc–0x1de) come before
     * center_container (0x1df), because the camelCase names go on with upper-case letters, which
     * rank below '_'. center_crop (0x1e0) and centerCrop (0x1dc) are therefore different ids, and
     * so are center_inside (0x1e2) and centerInside (0x1dd). A view given one of these ids is not
     * found by the other.
     */
    public static final int center = 0x7f0901db;
    public static final int centerCrop = 0x7f0901dc;
    public static final int centerInside = 0x7f0901dd;
    public static final int centerPopupContainer = 0x7f0901de;
    public static final int center_container = 0x7f0901df;
    public static final int center_crop = 0x7f0901e0;
    public static final int center_horizontal = 0x7f0901e1;
    public static final int center_inside = 0x7f0901e2;
    public static final int center_vertical = 0x7f0901e3;
    public static final int certificate_unit = 0x7f0901e4;
    public static final int certificate_unit_show = 0x7f0901e5;
    public static final int ch_map_recording_data = 0x7f0901e6;
    public static final int chain = 0x7f0901e7;
    public static final int chain2 = 0x7f0901e8;
    public static final int chains = 0x7f0901e9;
    public static final int charge_discharge = 0x7f0901ea;
    public static final int charge_discharge_title = 0x7f0901eb;
    public static final int chat_item_content_layout = 0x7f0901ec;
    public static final int chat_item_content_text = 0x7f0901ed;
    public static final int chat_item_fail = 0x7f0901ee;
    public static final int chat_item_header = 0x7f0901ef;
    public static final int chat_item_layout_content = 0x7f0901f0;
    public static final int chat_item_progress = 0x7f0901f1;
    public static final int chat_rv = 0x7f0901f2;
    public static final int chat_rv_layout = 0x7f0901f3;
    public static final int checkBoxRootView = 0x7f0901f4;
    public static final int check_isshow = 0x7f0901f5;
    public static final int check_sheet_show = 0x7f0901f6;
    public static final int check_view = 0x7f0901f7;
    public static final int checkbox = 0x7f0901f8;
    public static final int checkbox_dont_show_again = 0x7f0901f9;
    public static final int checked = 0x7f0901fa;
    public static final int chepaihao = 0x7f0901fb;
    public static final int chevron = 0x7f0901fc;
    public static final int childContainerId = 0x7f0901fd;
    public static final int childCoordinator = 0x7f0901fe;
    public static final int chinese = 0x7f0901ff;
    public static final int chronometer = 0x7f090200;
    public static final int circle = 0x7f090201;
    /**
     * circle_center is 0x207. It is written before circleIndicator (0x202) but has a higher value
     * than circleTypeRootViewEdit (0x206). After "circle", upper-case 'I' (0x49) and 'T' (0x54)
     * rank below '_' (0x5F), so the five camelCase names take 0x202–0x206 first. The plain name
     * circle keeps 0x201, the lowest value in the group.
     */
    public static final int circle_center = 0x7f090207;
    public static final int circleIndicator = 0x7f090202;
    public static final int circleTypeAdd = 0x7f090203;
    public static final int circleTypeEdit = 0x7f090204;
    public static final int circleTypeRootViewAdd = 0x7f090205;
    public static final int circleTypeRootViewEdit = 0x7f090206;
    /**
     * cl_activity_doc_down_parent (0x208) comes after circle_center (0x207) because at the second
     * character 'l' (0x6C) is above 'i' (0x69). classic (0x209) comes next, since "cl_" ranks
     * below "cla".
     */
    public static final int cl_activity_doc_down_parent = 0x7f090208;
    public static final int classic = 0x7f090209;
    public static final int clear_text = 0x7f09020a;
    public static final int climb_corridor_one = 0x7f09020b;
    public static final int climb_corridor_one_title = 0x7f09020c;
    public static final int climb_corridor_two = 0x7f09020d;
    public static final int climb_corridor_two_title = 0x7f09020e;
    public static final int clip_horizontal = 0x7f09020f;
    public static final int clip_vertical = 0x7f090210;
    public static final int clockwise = 0x7f090211;
    public static final int close = 0x7f090212;
    public static final int close_image_view = 0x7f090213;
    public static final int closest = 0x7f090214;
    public static final int cloud_level = 0x7f090215;
    public static final int cloudy = 0x7f090216;
    /**
     * clt_info (0x217) and cly_dialog_listselect_parent (0x218) come after cloudy (0x216), decided
     * at the third character: 'o' < 't' < 'y'.
     */
    public static final int clt_info = 0x7f090217;
    public static final int cly_dialog_listselect_parent = 0x7f090218;
    public static final int code = 0x7f090219;
    public static final int collapseActionView = 0x7f09021a;
    public static final int collapsingToolBarLayout = 0x7f09021b;
    public static final int collectRootView = 0x7f09021c;
    public static final int collect_layout = 0x7f09021d;
    public static final int collect_name = 0x7f09021e;
    public static final int collect_quantity = 0x7f09021f;
    public static final int colorHex = 0x7f090220;
    public static final int colorIndicator = 0x7f090221;
    public static final int colorPicker = 0x7f090222;
    public static final int colorPickerView = 0x7f090223;
    public static final int color_plate = 0x7f090224;
    public static final int column = 0x7f090225;
    public static final int column_reverse = 0x7f090226;
    public static final int commander = 0x7f090227;
    public static final int commander_title = 0x7f090228;
    /**
     * commonTitle through commonTitleTV take 0x229–0x233, and commonTitles follows at 0x234. Its
     * 's' (0x73) ranks above the upper-case letters that continue every other commonTitle… name.
     */
    public static final int commonTitle = 0x7f090229;
    public static final int commonTitleBackView = 0x7f09022a;
    public static final int commonTitleCardView = 0x7f09022b;
    public static final int commonTitleEnd = 0x7f09022c;
    public static final int commonTitleEndIV = 0x7f09022d;
    public static final int commonTitleIV = 0x7f09022e;
    public static final int commonTitleIVBack = 0x7f09022f;
    public static final int commonTitleRight = 0x7f090230;
    public static final int commonTitleStart = 0x7f090231;
    public static final int commonTitleStartTV = 0x7f090232;
    public static final int commonTitleTV = 0x7f090233;
    public static final int commonTitles = 0x7f090234;
    public static final int compatible = 0x7f090235;
    public static final int compile = 0x7f090236;
    public static final int compileImage = 0x7f090237;
    public static final int compile_layout = 0x7f090238;
    public static final int complete_container = 0x7f090239;
    public static final int compress = 0x7f09023a;
    public static final int compute_top_iv = 0x7f09023b;
    public static final int compute_top_name = 0x7f09023c;
    public static final int con_b = 0x7f09023d;
    public static final int con_root = 0x7f09023e;
    public static final int con_top = 0x7f09023f;
    public static final int config_panel_inline = 0x7f090240;
    public static final int confirm = 0x7f090241;
    public static final int confirm_button = 0x7f090242;
    public static final int confirm_tv = 0x7f090243;
    public static final int constraint = 0x7f090244;
    public static final int contain_check_sheet = 0x7f090245;
    public static final int contain_special_treatment = 0x7f090246;
    public static final int container = 0x7f090247;
    public static final int content = 0x7f090248;
    public static final int contentPanel = 0x7f090249;
    public static final int contentView = 0x7f09024a;
    public static final int content_container = 0x7f09024b;
    public static final int content_layout = 0x7f09024c;
    public static final int contiguous = 0x7f09024d;
    public static final int continuousVelocity = 0x7f09024e;
    public static final int control_tower = 0x7f09024f;
    public static final int control_tower_title = 0x7f090250;
    public static final int coordinator = 0x7f090251;
    public static final int cos = 0x7f090252;
    public static final int count = 0x7f090253;
    public static final int counterclockwise = 0x7f090254;
    public static final int cradle = 0x7f090255;
    public static final int cropImageView = 0x7f090256;
    public static final int crop_image_menu_crop = 0x7f090257;
    public static final int crop_image_menu_flip = 0x7f090258;
    public static final int crop_image_menu_flip_horizontally = 0x7f090259;
    public static final int crop_image_menu_flip_vertically = 0x7f09025a;
    public static final int crop_image_menu_rotate_left = 0x7f09025b;
    public static final int crop_image_menu_rotate_right = 0x7f09025c;
    public static final int cs = 0x7f09025d;
    /**
     * cs_1 and cs_2 (0x25e and 0x25f) come before cs_airport_runway_fato_size_show (0x260) because
     * digits rank below lower-case letters.
     */
    public static final int cs_1 = 0x7f09025e;
    public static final int cs_2 = 0x7f09025f;
    public static final int cs_airport_runway_fato_size_show = 0x7f090260;
    /**
     * cs_signaturePreFly is 0x26c and cs_signaturePostFly is 0x26b, the reverse of the order they
     * are written in. After "cs_signatureP", 'o' (0x6F) ranks below 'r' (0x72).
     */
    public static final int cs_signaturePreFly = 0x7f09026c;
    public static final int cs_signaturePostFly = 0x7f09026b;
    /**
     * The cs_fato_ values follow the alphabetical order of the number words, not the numbers:
     * cs_fato_four 0x261, cs_fato_num_ishave 0x262, cs_fato_one 0x263, cs_fato_three 0x264,
     * cs_fato_two 0x265. A table that goes through fato one to four must list the fields by name.
     * Stepping up by one from cs_fato_one would reach cs_fato_three and then cs_fato_two.
     */
    public static final int cs_fato_num_ishave = 0x7f090262;
    public static final int cs_fato_one = 0x7f090263;
    public static final int cs_fato_two = 0x7f090265;
    public static final int cs_fato_three = 0x7f090264;
    public static final int cs_fato_four = 0x7f090261;
    /**
     * cs_taxiway_one, cs_taxiway_three and cs_taxiway_two hold 0x26e, 0x26f and 0x270. The
     * cs_ground_taxiway_ fields hold 0x266 (one), 0x267 (three) and 0x268 (two). In both groups
     * "three" comes before "two" because 'h' < 'w'.
     */
    public static final int cs_taxiway_one = 0x7f09026e;
    public static final int cs_taxiway_two = 0x7f090270;
    public static final int cs_taxiway_three = 0x7f09026f;
    /**
     * cs_safety_one and cs_safety_two (0x269 and 0x26a) sit between cs_ground_taxiway_two (0x268)
     * and cs_signaturePostFly (0x26b). The order comes from 'g' < 's', and then "sa" < "si".
     */
    public static final int cs_safety_one = 0x7f090269;
    public static final int cs_safety_two = 0x7f09026a;
    /**
     * cs_top is 0x271, the highest cs_ value; it ranks after cs_taxiway_two (0x270) because "to"
     * comes after "ta". csp follows at 0x272, since "cs_" ranks below "csp" ('_' 0x5F < 'p' 0x70).
     */
    public static final int cs_top = 0x7f090271;
    public static final int cs_takepic = 0x7f09026d;
    public static final int cs_ground_taxiway_one = 0x7f090266;
    public static final int cs_ground_taxiway_two = 0x7f090268;
    public static final int cs_ground_taxiway_three = 0x7f090267;

    public static final int csp = 0x7f090272;
    public static final int ctl_title = 0x7f090273;
    public static final int curr_time = 0x7f090274;
    public static final int currentDistance = 0x7f090275;
    public static final int currentState = 0x7f090276;
    public static final int custom = 0x7f090277;
    public static final int customCamera = 0x7f090278;
    public static final int customPanel = 0x7f090279;
    public static final int cut = 0x7f09027a;
    public static final int dark = 0x7f09027b;
    public static final int dataBinding = 0x7f09027c;
    public static final int data_version = 0x7f09027d;
    public static final int date_picker_actions = 0x7f09027e;
    public static final int day = 0x7f09027f;
    public static final int daylight = 0x7f090280;
    public static final int decelerate = 0x7f090281;
    public static final int decelerateAndComplete = 0x7f090282;
    public static final int decor_content_parent = 0x7f090283;
    public static final int default_activity_button = 0x7f090284;
    public static final int default_mode = 0x7f090285;
    public static final int define_attach = 0x7f090286;
    public static final int define_attach_title = 0x7f090287;
    public static final int degree_seek_bar = 0x7f090288;
    public static final int delete = 0x7f090289;
    public static final int deleteImage = 0x7f09028a;
    public static final int deltaRelative = 0x7f09028b;
    public static final int dependency_ordering = 0x7f09028c;
    public static final int describe = 0x7f09028d;
    public static final int describe_layout = 0x7f09028e;
    public static final int describe_title = 0x7f09028f;
    public static final int design_bottom_sheet = 0x7f090290;
    public static final int design_menu_item_action_area = 0x7f090291;
    public static final int design_menu_item_action_area_stub = 0x7f090292;
    public static final int design_menu_item_text = 0x7f090293;
    public static final int design_navigation_view = 0x7f090294;
    public static final int deviceDefault = 0x7f090295;
    public static final int dew_point = 0x7f090296;
    public static final int dialog_btn_cancel = 0x7f090297;
    public static final int dialog_btn_confirm = 0x7f090298;
    public static final int dialog_button = 0x7f090299;
    public static final int dialog_detail_title = 0x7f09029a;
    public static final int dialog_edittext = 0x7f09029b;
    public static final int dialog_loading_view = 0x7f09029c;
    public static final int dialog_title = 0x7f09029d;
    public static final int dimensions = 0x7f09029e;
    public static final int direct = 0x7f09029f;
    public static final int directToPoint = 0x7f0902a0;
    public static final int disableHome = 0x7f0902a1;
    public static final int disableIntraAutoTransition = 0x7f0902a2;
    public static final int disablePostScroll = 0x7f0902a3;
    public static final int disableScroll = 0x7f0902a4;
    public static final int disabled = 0x7f0902a5;
    public static final int disjoint = 0x7f0902a6;
    public static final int disposable = 0x7f0902a7;
    /**
     * distace_m (0x2a8) falls between disposable (0x2a7) and divider (0x2a9): "dist" ranks above
     * "disp" and below "div".
     */
    public static final int distace_m = 0x7f0902a8;
    public static final int divider = 0x7f0902a9;
    public static final int dng = 0x7f0902aa;
    public static final int dot = 0x7f0902ab;
    public static final int dragAnticlockwise = 0x7f0902ac;
    public static final int dragClockwise = 0x7f0902ad;
    public static final int dragDown = 0x7f0902ae;
    public static final int dragEnd = 0x7f0902af;
    public static final int dragLeft = 0x7f0902b0;
    public static final int dragRight = 0x7f0902b1;
    public static final int dragStart = 0x7f0902b2;
    public static final int dragUp = 0x7f0902b3;
    /**
     * draw3x3, draw4x4 and drawPhi take 0x2b4–0x2b6, because digits rank below upper-case letters
     * and '3' is below '4'. drawerContentContainer (0x2b7) comes after drawPhi because its 'e' is
     * lower case.
     */
    public static final int draw3x3 = 0x7f0902b4;
    public static final int draw4x4 = 0x7f0902b5;
    public static final int drawPhi = 0x7f0902b6;
    public static final int drawerContentContainer = 0x7f0902b7;
    public static final int drawerLayout = 0x7f0902b8;
    public static final int drawer_layout = 0x7f0902b9;
    public static final int droneInfo = 0x7f0902ba;
    public static final int dropdown_menu = 0x7f0902bb;
    public static final int easeIn = 0x7f0902bc;
    public static final int easeInOut = 0x7f0902bd;
    public static final int easeOut = 0x7f0902be;
    public static final int east = 0x7f0902bf;
    /**
     * edGroundProximity through edTTS (0x2c0–0x2c5) come before ed_air_temperature (0x2c6). After
     * "ed", their upper-case first letters G, N, O, R and T rank below '_'. Within that run,
     * edRingDistance and edRingNumber take 0x2c3 and 0x2c4 because 'D' < 'N'.
     */
    public static final int edGroundProximity = 0x7f0902c0;
    public static final int edNoFlyZone = 0x7f0902c1;
    public static final int edObstacle = 0x7f0902c2;
    public static final int edRingDistance = 0x7f0902c3;
    public static final int edRingNumber = 0x7f0902c4;
    public static final int edTTS = 0x7f0902c5;
    public static final int ed_air_temperature = 0x7f0902c6;
    public static final int ed_cloud_level = 0x7f0902c7;
    public static final int ed_csp = 0x7f0902c8;
    /**
     * The coordinate fields follow the text order of d, dm and dms. ed_d_degree is 0x2c9,
     * ed_d_lat_degree 0x2ca and ed_d_lng_degree 0x2cb; the ed_dm_ fields start at 0x2cc and the
     * ed_dms_ fields at 0x2d2. "ed_d_" ranks below "ed_dm" because '_' (0x5F) < 'm' (0x6D), and
     * "ed_dm_" ranks below "ed_dms" for the same reason. So the three degree fields, 0x2c9, 0x2cc
     * and 0x2d2, are not evenly spaced.
     */
    public static final int ed_d_degree = 0x7f0902c9;
    public static final int ed_d_lat_degree = 0x7f0902ca;
    public static final int ed_d_lng_degree = 0x7f0902cb;
    public static final int ed_dm_degree = 0x7f0902cc;
    public static final int ed_dm_lat_degree = 0x7f0902cd;
    public static final int ed_dm_lat_minute = 0x7f0902ce;
    public static final int ed_dm_lng_degree = 0x7f0902cf;
    public static final int ed_dm_lng_minute = 0x7f0902d0;
    public static final int ed_dm_minute = 0x7f0902d1;
    public static final int ed_dms_degree = 0x7f0902d2;
    public static final int ed_dms_lat_degree = 0x7f0902d3;
    public static final int ed_dms_lat_minute = 0x7f0902d4;
    public static final int ed_dms_lat_second = 0x7f0902d5;
    public static final int ed_dms_lng_degree = 0x7f0902d6;
    public static final int ed_dms_lng_minute = 0x7f0902d7;
    public static final int ed_dms_lng_second = 0x7f0902d8;
    public static final int ed_dms_minute = 0x7f0902d9;
    public static final int ed_dms_second = 0x7f0902da;
    public static final int ed_fgl_name = 0x7f0902db;
    public static final int ed_field_pressure = 0x7f0902dc;
    public static final int ed_name = 0x7f0902dd;
    public static final int ed_remark = 0x7f0902de;
    public static final int ed_set_pas = 0x7f0902df;
    public static final int ed_set_pasnext = 0x7f0902e0;
    public static final int ed_temperature = 0x7f0902e1;
    public static final int ed_username_register = 0x7f0902e2;
    public static final int ed_wind_direction = 0x7f0902e3;
    public static final int ed_wind_speed = 0x7f0902e4;

    /**
     * edge (0x2e5) comes after ed_wind_speed (0x2e4), the last ed_ value, because '_' ranks below
     * 'g'. editCircleCheckBoxShare follows at 0x2e6, because "edg" ranks below "edi".
     */
    public static final int edge = 0x7f0902e5;
    public static final int editCircleCheckBoxShare = 0x7f0902e6;
    public static final int editCircleGroupAutoTV = 0x7f0902e7;
    public static final int editCircleGroupInputLayout = 0x7f0902e8;
    public static final int editLineCheckBoxShare = 0x7f0902e9;
    public static final int editLineGroupAutoTV = 0x7f0902ea;
    public static final int editLineGroupInputLayout = 0x7f0902eb;
    public static final int editLineObstacleLineType = 0x7f0902ec;
    public static final int editLine_TypeRootView = 0x7f0902ed;
    public static final int editPolygonCheckBoxShare = 0x7f0902ee;
    public static final int editPolygonGroupAutoTV = 0x7f0902ef;
    public static final int editPolygonGroupInputLayout = 0x7f0902f0;
    public static final int editPolygon_GroupRootView = 0x7f0902f1;
    /**
     * editTextDFDLat, editTextDFDLng, editTextDFFLat, editTextDFFLng, editTextDLat and
     * editTextDLng take 0x2f2–0x2f7. The longer names come before editTextDLat because after
     * "editTextD", 'F' (0x46) ranks below 'L' (0x4C).
     */
    public static final int editTextDFDLat = 0x7f0902f2;
    public static final int editTextDFDLng = 0x7f0902f3;
    public static final int editTextDFFLat = 0x7f0902f4;
    public static final int editTextDFFLng = 0x7f0902f5;
    public static final int editTextDLat = 0x7f0902f6;
    public static final int editTextDLng = 0x7f0902f7;
    public static final int edit_add_board = 0x7f0902f8;
    public static final int edit_add_text = 0x7f0902f9;
    public static final int edit_content = 0x7f0902fa;
    public static final int edit_line_GroupRootView = 0x7f0902fb;
    public static final int edit_line_TitleRootView = 0x7f0902fc;
    public static final int edit_line_closedring = 0x7f0902fd;
    public static final int edit_line_point_container = 0x7f0902fe;
    public static final int edit_line_reverse = 0x7f0902ff;
    public static final int edit_query = 0x7f090300;
    public static final int edit_text_id = 0x7f090301;
    public static final int edt_beizhu = 0x7f090302;
    /**
     * edt_join1 to edt_join6 run from 0x303 to 0x308 in digit order, so edt_join1 + (k − 1) gives
     * edt_joink for k from 1 to 6. edt_join1 + 6 is 0x309, which is edt_key_1. edt_key_1 to
     * edt_key_3 (0x309–0x30b) and edt_value_1 to edt_value_3 (0x30e–0x310) form two more trios in
     * digit order.
     */
    public static final int edt_join1 = 0x7f090303;
    public static final int edt_join2 = 0x7f090304;
    public static final int edt_join3 = 0x7f090305;
    public static final int edt_join4 = 0x7f090306;
    public static final int edt_join5 = 0x7f090307;
    public static final int edt_join6 = 0x7f090308;
    public static final int edt_key_1 = 0x7f090309;
    public static final int edt_key_2 = 0x7f09030a;
    public static final int edt_key_3 = 0x7f09030b;
    public static final int edt_password = 0x7f09030c;
    public static final int edt_reason = 0x7f09030d;
    public static final int edt_value_1 = 0x7f09030e;
    public static final int edt_value_2 = 0x7f09030f;
    public static final int edt_value_3 = 0x7f090310;
    public static final int efbMapView = 0x7f090311;
    public static final int elastic = 0x7f090312;
    public static final int elev = 0x7f090313;
    public static final int elev_show = 0x7f090314;
    public static final int embed = 0x7f090315;
    public static final int emergency_rescue_service = 0x7f090316;
    public static final int emergency_rescue_service_title = 0x7f090317;
    public static final int empty_layout = 0x7f090318;
    public static final int empty_view = 0x7f090319;
    public static final int empty_view_button = 0x7f09031a;
    public static final int empty_view_detail = 0x7f09031b;
    public static final int empty_view_loading = 0x7f09031c;
    public static final int empty_view_title = 0x7f09031d;
    public static final int enable_service_text = 0x7f09031e;
    public static final int end = 0x7f09031f;
    public static final int endToStart = 0x7f090320;
    public static final int end_layout = 0x7f090321;
    public static final int end_padder = 0x7f090322;
    public static final int end_root = 0x7f090323;
    public static final int end_time = 0x7f090324;
    public static final int end_time_title = 0x7f090325;
    public static final int end_title = 0x7f090326;
    public static final int english = 0x7f090327;
    public static final int enterAlways = 0x7f090328;
    public static final int enterAlwaysCollapsed = 0x7f090329;
    public static final int entrance_within_move_one = 0x7f09032a;
    public static final int entrance_within_move_one_title = 0x7f09032b;
    public static final int entrance_within_move_two = 0x7f09032c;
    public static final int entrance_within_move_two_title = 0x7f09032d;
    public static final int et = 0x7f09032e;
    /**
     * etSearch (0x32f) comes before et_add_area_name (0x330) because 'S' ranks below '_'. From
     * here the et_ names run in text order up to et_fly_height at 0x36b, and et_fly_height_ft
     * carries on from there in decimal further down.
     */
    public static final int etSearch = 0x7f09032f;
    public static final int et_add_area_name = 0x7f090330;
    public static final int et_add_circle_area_lat = 0x7f090331;
    public static final int et_add_circle_area_lng = 0x7f090332;
    public static final int et_add_circle_area_name = 0x7f090333;
    public static final int et_add_circle_area_radius = 0x7f090334;
    public static final int et_add_line_name = 0x7f090335;
    public static final int et_add_log_comment = 0x7f090336;
    public static final int et_add_log_fly = 0x7f090337;
    public static final int et_add_log_imp = 0x7f090338;
    public static final int et_add_log_ready = 0x7f090339;
    public static final int et_add_log_title = 0x7f09033a;
    public static final int et_add_oil = 0x7f09033b;
    public static final int et_add_round_area_name = 0x7f09033c;
    public static final int et_afterOil = 0x7f09033d;
    public static final int et_air_speed = 0x7f09033e;
    /**
     * et_air_speed (0x33e) and et_air_speed_kt (0x33f) are two fields with two ids. The same kind
     * of split shows up later in et_fly_height_ft with et_fly_height_m, and in et_gps_height_ft
     * with et_gps_height_m, each a consecutive pair of decimal values.
     */
    public static final int et_air_speed_kt = 0x7f09033f;
    public static final int et_alt_boarding_check_list_add = 0x7f090340;
    public static final int et_alt_student_boarding_check_list_add = 0x7f090341;
    public static final int et_beforeOil = 0x7f090342;
    public static final int et_code_password_login = 0x7f090343;
    public static final int et_code_register = 0x7f090344;
    public static final int et_compute_sun_sundown = 0x7f090345;
    public static final int et_compute_sun_sundown_tianhei = 0x7f090346;
    public static final int et_compute_sun_sundown_tianliang = 0x7f090347;
    public static final int et_compute_sun_sundown_utc = 0x7f090348;
    public static final int et_compute_sun_sundown_zhongtian = 0x7f090349;
    public static final int et_compute_sun_sundown_zhouchang = 0x7f09034a;
    public static final int et_compute_sun_sunup = 0x7f09034b;
    public static final int et_compute_sun_sunup_utc = 0x7f09034c;
    public static final int et_compute_sun_year = 0x7f09034d;
    public static final int et_corner_setting = 0x7f09034e;
    public static final int et_corrected_airspeed = 0x7f09034f;
    public static final int et_correction_error = 0x7f090350;
    public static final int et_course = 0x7f090351;
    public static final int et_crew_left = 0x7f090352;
    public static final int et_crew_right = 0x7f090353;
    public static final int et_current_oil = 0x7f090354;
    public static final int et_density_height = 0x7f090355;
    public static final int et_detail_log_comment = 0x7f090356;
    public static final int et_detail_log_fly = 0x7f090357;
    public static final int et_detail_log_imp = 0x7f090358;
    public static final int et_detail_log_ready = 0x7f090359;
    public static final int et_detail_log_time = 0x7f09035a;
    public static final int et_detail_log_title = 0x7f09035b;
    /**
     * et_distance1, et_distance2 and et_distance3 (0x35c–0x35e) come before et_distance_setting
     * (0x35f), because digits rank below '_'. et_time1 to et_time3 appear later, at
     * 2131297258–2131297260, in the same pattern.
     */
    public static final int et_distance1 = 0x7f09035c;
    public static final int et_distance2 = 0x7f09035d;
    public static final int et_distance3 = 0x7f09035e;
    public static final int et_distance_setting = 0x7f09035f;
    public static final int et_downward_angle = 0x7f090360;
    public static final int et_downward_angles = 0x7f090361;
    public static final int et_drift_angle = 0x7f090362;
    public static final int et_edit_circle_area_lat = 0x7f090363;
    public static final int et_edit_circle_area_lng = 0x7f090364;
    public static final int et_edit_circle_area_name = 0x7f090365;
    public static final int et_edit_circle_area_radius = 0x7f090366;
    public static final int et_edit_ellipse_area_name = 0x7f090367;
    public static final int et_edit_line_name = 0x7f090368;
    public static final int et_edit_region_name = 0x7f090369;
    public static final int et_flyTime = 0x7f09036a;
    /**
     * et_fly_height is the highest hexadecimal constant, 0x7f09036b, which is 2131296256 + 875 =
     * 2131297131 in decimal. The next entry, 876, is et_fly_height_ft, written further down as
     * 2131297132. That decodes to 0x7f09036c, so the hexadecimal and decimal values meet without a
     * gap.
     */
    public static final int et_fly_height = 0x7f09036b;

    /**
     * ghost_view_holder is 2131297392, which is 2131296256 + 1136, or 0x7f090470 in hexadecimal.
     * It comes right after ghost_view (2131297391, or 0x7f09046f), which is written at the end of
     * a block further down. "ghost_view" is a prefix of "ghost_view_holder", so it takes the lower
     * value.
     */
    public static final int ghost_view_holder = 2131297392;
    public static final int glSurface = 2131297393;
    public static final int gl_surface_view = 2131297394;
    /**
     * glide_custom_view_target_tag is 2131297395, or 0x7f090473. Every decimal value here lies
     * between 2131297132 and 2131300145. So each one, written in hexadecimal, starts with the same
     * 0x7f09 as the hexadecimal constants above.
     */
    public static final int glide_custom_view_target_tag = 2131297395;
    public static final int go_sky_introduce = 2131297396;
    public static final int go_sky_introduce_title = 2131297397;
    public static final int gone = 2131297398;
    public static final int graph = 2131297399;
    public static final int graph_wrap = 2131297400;
    public static final int grid = 2131297401;
    public static final int groupRv = 2131297402;
    public static final int groupTitleRootView = 2131297403;
    public static final int group_divider = 2131297404;
    public static final int group_layout = 2131297405;
    public static final int group_list_item_accessoryView = 2131297406;
    public static final int group_list_item_detailTextView = 2131297407;
    public static final int group_list_item_imageView = 2131297408;
    public static final int group_list_item_textView = 2131297409;
    public static final int group_list_item_tips_dot = 2131297410;
    public static final int group_list_item_tips_new = 2131297411;
    public static final int group_list_section_header_textView = 2131297412;
    public static final int group_title = 2131297413;
    public static final int grouping = 2131297414;
    public static final int groups = 2131297415;
    public static final int guideView = 2131297416;
    public static final int guideline = 2131297417;
    /**
     * guideline, guideline2 and guideline3 take 2131297417–2131297419. The plain name is a prefix
     * of the others and comes first, and the digits keep 2 ahead of 3.
     */
    public static final int guideline2 = 2131297418;
    public static final int guideline3 = 2131297419;
    public static final int gvMount = 2131297420;
    public static final int gv_data_airport = 2131297421;
    public static final int gv_fault_record_detail = 2131297422;
    /**
     * h263 and h264 are 2131297423 and 2131297424, neighbours in digit order. half follows at
     * 2131297425 because digits rank below letters.
     */
    public static final int h263 = 2131297423;
    public static final int h264 = 2131297424;
    public static final int half = 2131297425;
    public static final int hangar = 2131297426;
    public static final int hangar_title = 2131297427;
    public static final int heAac = 2131297428;
    public static final int header_title = 2131297429;
    public static final int headingTrack = 2131297430;
    public static final int height = 2131297431;
    public static final int heightType = 2131297432;
    public static final int heliport_fire_control_class = 2131297433;
    public static final int heliport_fire_control_class_title = 2131297434;
    public static final int heliport_fire_fighting_apparatus = 2131297435;
    public static final int heliport_fire_fighting_apparatus_title = 2131297436;
    public static final int hide_ime_id = 2131297437;
    public static final int hideable = 2131297438;
    public static final int high = 2131297439;
    public static final int hint = 2131297440;
    /**
     * home and homeAsUp (2131297441 and 2131297442) follow the prefix rule. honorRequest
     * (2131297443) comes next because "hom" ranks below "hon".
     */
    public static final int home = 2131297441;
    public static final int homeAsUp = 2131297442;
    public static final int honorRequest = 2131297443;
    public static final int horizontal = 2131297444;
    public static final int horizontalScrollView1 = 2131297445;
    public static final int horizontalSpeed = 2131297446;
    public static final int horizontal_only = 2131297447;
    public static final int hotel_recommend = 2131297448;
    public static final int hotel_recommend_title = 2131297449;
    public static final int hour = 2131297450;
    public static final int hue_cursor = 2131297451;
    public static final int hybrid = 2131297452;
    public static final int icon = 2131297453;
    public static final int icon_group = 2131297454;
    public static final int icon_layout = 2131297455;
    public static final int icon_only = 2131297456;
    public static final int ifRoom = 2131297457;
    public static final int ignore = 2131297458;
    public static final int ignoreRequest = 2131297459;
    /**
     * im_add_area_distance through im_weather_warning cover 2131297460–2131297496, 37 entries.
     * image follows at 2131297497, because "im_" ranks below "ima".
     */
    public static final int im_add_area_distance = 2131297460;
    public static final int im_add_circle_area_operating = 2131297461;
    public static final int im_add_line_distance = 2131297462;
    public static final int im_add_line_distance_root = 2131297463;
    public static final int im_add_round_area_distance = 2131297464;
    public static final int im_add_round_area_operating = 2131297465;
    public static final int im_address_choose = 2131297466;
    public static final int im_address_icon = 2131297467;
    public static final int im_area_item = 2131297468;
    public static final int im_area_item_delete = 2131297469;
    public static final int im_databank_fol_book = 2131297470;
    public static final int im_dialog_lock = 2131297471;
    public static final int im_edit_ellipse_area_distance = 2131297472;
    public static final int im_edit_line_distance = 2131297473;
    public static final int im_edit_line_distance_root = 2131297474;
    public static final int im_edit_region_distance = 2131297475;
    public static final int im_flight_area_shape = 2131297476;
    public static final int im_flight_center = 2131297477;
    public static final int im_flight_draws_img = 2131297478;
    public static final int im_flight_line_center = 2131297479;
    public static final int im_flight_menu = 2131297480;
    public static final int im_item_add_point = 2131297481;
    public static final int im_line_item = 2131297482;
    public static final int im_line_item_delete = 2131297483;
    public static final int im_line_item_edit = 2131297484;
    public static final int im_line_item_insertPoint = 2131297485;
    public static final int im_map_flight_close = 2131297486;
    public static final int im_map_flight_setting = 2131297487;
    public static final int im_map_location = 2131297488;
    public static final int im_map_zoomin = 2131297489;
    public static final int im_map_zoomout = 2131297490;
    public static final int im_my_weather = 2131297491;
    public static final int im_notice_airplan_shouqi = 2131297492;
    public static final int im_ploting_close = 2131297493;
    public static final int im_ploting_task_list = 2131297494;
    public static final int im_simulate_control = 2131297495;
    public static final int im_weather_warning = 2131297496;
    /**
     * image is 2131297497. Taking away the base 2131296256 leaves 1241, or 0x4d9, so in
     * hexadecimal it is 0x7f0904d9. The image_… names run up to image_voice at 2131297508, and img
     * starts at 2131297509 because "ima" ranks below "img".
     */
    public static final int image = 2131297497;
    public static final int image_add_button = 2131297498;
    public static final int image_collect = 2131297499;
    public static final int image_flash = 2131297500;
    public static final int image_layout_root = 2131297501;
    public static final int image_layout_root_two = 2131297502;
    public static final int image_photo = 2131297503;
    public static final int image_show_draw = 2131297504;
    public static final int image_switch = 2131297505;
    public static final int image_view_pager = 2131297506;
    public static final int image_view_show = 2131297507;
    public static final int image_voice = 2131297508;
    public static final int img = 2131297509;
    public static final int imgTemporaryLookDuration = 2131297510;
    public static final int img_alpha_bottom = 2131297511;
    public static final int img_arr = 2131297512;
    public static final int img_back = 2131297513;
    public static final int img_back_add_board = 2131297514;
    public static final int img_back_pre_flight_check_fault = 2131297515;
    public static final int img_btn_add = 2131297516;
    public static final int img_btn_add_end_time_log = 2131297517;
    public static final int img_btn_add_start_time_log = 2131297518;
    public static final int img_btn_back_add_text = 2131297519;
    public static final int img_btn_back_data_folder = 2131297520;
    public static final int img_btn_back_open_car = 2131297521;
    public static final int img_btn_image_back = 2131297522;
    public static final int img_btn_log_add = 2131297523;
    public static final int img_btn_plan_back = 2131297524;
    public static final int img_btn_search_point = 2131297525;
    public static final int img_btn_select_date = 2131297526;
    public static final int img_btn_select_date_end = 2131297527;
    public static final int img_btn_show_image_back = 2131297528;
    public static final int img_btn_show_password_forget = 2131297529;
    public static final int img_btn_show_password_login = 2131297530;
    public static final int img_btn_show_text_back = 2131297531;
    public static final int img_cancel = 2131297532;
    public static final int img_card = 2131297533;
    public static final int img_center = 2131297534;
    public static final int img_clear_add_board = 2131297535;
    public static final int img_clear_distance_line = 2131297536;
    public static final int img_close = 2131297537;
    public static final int img_closes_alar = 2131297538;
    public static final int img_code_password_login = 2131297539;
    /**
     * The eight img_color_…_brush_setting fields are ordered by the spelled-out number word, not
     * by the number: eight 2131297540, five 2131297541, four 2131297542, one 2131297543, seven
     * 2131297544, six 2131297545, three 2131297546, two 2131297547. Choosing the nth colour by
     * adding to img_color_one_brush_setting therefore gives the wrong view for most n. List the
     * eight fields in the order you need.
     */
    public static final int img_color_eight_brush_setting = 2131297540;
    public static final int img_color_five_brush_setting = 2131297541;
    public static final int img_color_four_brush_setting = 2131297542;
    public static final int img_color_one_brush_setting = 2131297543;
    public static final int img_color_seven_brush_setting = 2131297544;
    public static final int img_color_six_brush_setting = 2131297545;
    public static final int img_color_three_brush_setting = 2131297546;
    public static final int img_color_two_brush_setting = 2131297547;
    public static final int img_conditions_right_boarding_check_list_add = 2131297548;
    public static final int img_conditions_right_student_boarding_check_list_add = 2131297549;
    public static final int img_control_signature_boarding_check_list_detail = 2131297550;
    public static final int img_copys = 2131297551;
    public static final int img_corner_setting = 2131297552;
    public static final int img_date = 2131297553;
    public static final int img_day_and_night_right_boarding_check_list_add = 2131297554;
    public static final int img_day_and_night_right_student_boarding_check_list_add = 2131297555;
    public static final int img_delete = 2131297556;
    public static final int img_dialog_signature_clean = 2131297557;
    public static final int img_do_teacher_signature_boarding_check_list_detail = 2131297558;
    public static final int img_do_teacher_signature_right_boarding_check_list_detail = 2131297559;
    public static final int img_doc = 2131297560;
    public static final int img_end_timer = 2131297561;
    public static final int img_eraser_add_board = 2131297562;
    public static final int img_file = 2131297563;
    public static final int img_from = 2131297564;
    public static final int img_head = 2131297565;
    public static final int img_head_array = 2131297566;
    public static final int img_hue = 2131297567;
    public static final int img_icon = 2131297568;
    public static final int img_icon_welcom = 2131297569;
    public static final int img_isdownload = 2131297570;
    public static final int img_item_mail_resource_download_icon = 2131297571;
    /**
     * img_item_mail_resource_download_state is 2131297572, entry 1316 or 0x524, the highest value
     * in the block that starts at ghost_view_holder. The lines after it drop back to 2131297287.
     * Source order and numeric order part ways again here, which does not affect any lookup.
     */
    public static final int img_item_mail_resource_download_state = 2131297572;
    /**
     * executableRootView is 2131297287, entry 1031 (0x407), one above etoli (2131297286) at the
     * end of the et_ block below. From here to ghost_view the value goes up by one on each line.
     * This block and the et_ block written after it together fill entries 876 to 1135 without a
     * gap.
     */
    public static final int executableRootView = 2131297287;
    public static final int exitUntilCollapsed = 2131297288;
    public static final int expand = 2131297289;
    public static final int expand_activities_button = 2131297290;
    public static final int expandableListView = 2131297291;
    public static final int expanded_menu = 2131297292;
    public static final int exposureCorrection = 2131297293;
    /**
     * fab and fab_camera are 2131297294 and 2131297295, entries 0x40e and 0x40f. The e… names
     * before them end with exposureCorrection at 2131297293.
     */
    public static final int fab = 2131297294;
    public static final int fab_camera = 2131297295;
    public static final int fade = 2131297296;
    public static final int field_pressure = 2131297297;
    public static final int file_view = 2131297298;
    public static final int fill = 2131297299;
    public static final int fillCenter = 2131297300;
    public static final int fillEnd = 2131297301;
    public static final int fillStart = 2131297302;
    public static final int fill_horizontal = 2131297303;
    public static final int fill_vertical = 2131297304;
    public static final int filled = 2131297305;
    public static final int filterControl1 = 2131297306;
    public static final int filterControl2 = 2131297307;
    public static final int filter_edit = 2131297308;
    public static final int filtrate_lauout = 2131297309;
    public static final int fire_control_class = 2131297310;
    public static final int fire_control_class_title = 2131297311;
    public static final int fire_fighting = 2131297312;
    public static final int fire_fighting_apparatus = 2131297313;
    public static final int fire_fighting_apparatus_title = 2131297314;
    public static final int fire_prevention = 2131297315;
    public static final int firstScanIntro = 2131297316;
    public static final int firstScanTitle = 2131297317;
    public static final int first_day_of_month = 2131297318;
    public static final int first_list = 2131297319;
    public static final int fitCenter = 2131297320;
    public static final int fitEnd = 2131297321;
    public static final int fitStart = 2131297322;
    public static final int fitToContents = 2131297323;
    public static final int fitXY = 2131297324;
    public static final int fit_center = 2131297325;
    public static final int fit_end = 2131297326;
    public static final int fit_start = 2131297327;
    public static final int fit_xy = 2131297328;
    public static final int fixed = 2131297329;
    public static final int fl_camera = 2131297330;
    public static final int fl_current = 2131297331;
    public static final int fl_current_plan_setting = 2131297332;
    public static final int fl_flight_map_left = 2131297333;
    public static final int fl_folder = 2131297334;
    public static final int fl_fragment = 2131297335;
    public static final int fl_map_search_icon = 2131297336;
    public static final int fl_menu_detail = 2131297337;
    public static final int fl_statusbar_guide = 2131297338;
    public static final int fl_view = 2131297339;
    public static final int fl_weather_message = 2131297340;
    public static final int flash_view = 2131297341;
    public static final int flex_end = 2131297342;
    public static final int flex_start = 2131297343;
    public static final int flightSearchRootView = 2131297344;
    public static final int flight_map_compass = 2131297345;
    public static final int flight_map_compass_guide = 2131297346;
    public static final int flight_rule = 2131297347;
    public static final int flight_rule_show = 2131297348;
    public static final int flip = 2131297349;
    public static final int floating = 2131297350;
    public static final int flow_material_search_layout = 2131297351;
    public static final int fluorescent = 2131297352;
    /**
     * brateRixDate, brateRixFile, brateRixIntro, brateRixPerson and brateRixRemark hold
     * 2131297353–2131297357 (0x449–0x44d). They sit between fluorescent at 0x448 and
     * fly_oil_needed_all_oil at 0x44e, five consecutive values in the order Date, File, Intro,
     * Person, Remark.
     */
    public static final int brateRixDate = 2131297353;
    public static final int brateRixFile = 2131297354;
    public static final int brateRixIntro = 2131297355;
    public static final int brateRixPerson = 2131297356;
    public static final int brateRixRemark = 2131297357;
    /**
     * fly_oil_needed_all_oil (2131297358), then fly_rule and fly_rule_title (2131297359 and
     * 2131297360). These follow the prefix rule, with fly_rule ahead of fly_rule_title.
     */
    public static final int fly_oil_needed_all_oil = 2131297358;
    public static final int fly_rule = 2131297359;
    public static final int fly_rule_title = 2131297360;
    public static final int focusMarkerContainer = 2131297361;
    public static final int focusMarkerFill = 2131297362;
    public static final int follow_system = 2131297363;
    public static final int foreshowRootView = 2131297364;
    public static final int foreshow_image = 2131297365;
    public static final int foreshow_image_layout = 2131297366;
    public static final int foreshow_name = 2131297367;
    public static final int foreshow_quantity = 2131297368;
    public static final int forever = 2131297369;
    public static final int fouce_view = 2131297370;
    /**
     * fragment_container, fragment_container_feifei and fragment_container_view_tag are
     * 2131297371–2131297373. The plain name comes first, then 'f' < 'v' after the shared
     * "fragment_container_".
     */
    public static final int fragment_container = 2131297371;
    public static final int fragment_container_feifei = 2131297372;
    public static final int fragment_container_view_tag = 2131297373;
    public static final int fragment_item_airsport = 2131297374;
    public static final int fragment_preview = 2131297375;
    public static final int frameContent = 2131297376;
    public static final int frameLayout = 2131297377;
    public static final int frame_draw_board = 2131297378;
    public static final int frame_more = 2131297379;
    public static final int framelayout = 2131297380;
    public static final int front = 2131297381;
    public static final int frost = 2131297382;
    public static final int fs_refresh = 2131297383;
    public static final int fullPopupContainer = 2131297384;
    public static final int fullscreen = 2131297385;
    public static final int fullscreen_header = 2131297386;
    public static final int gaap_show = 2131297387;
    public static final int gaap_sync = 2131297388;
    public static final int gaap_sync_content = 2131297389;
    public static final int get_info = 2131297390;
    /**
     * ghost_view is 2131297391 (0x7f09046f), the last line of this block. The next value,
     * ghost_view_holder at 2131297392, is written earlier in the file, at the start of the g…
     * block.
     */
    public static final int ghost_view = 2131297391;
    /**
     * et_fly_height_ft (2131297132, entry 876) is the lowest decimal value and comes right after
     * the hexadecimal et_fly_height (0x36b, entry 875). From here to etoli the value goes up by
     * exactly one on each line.
     */
    public static final int et_fly_height_ft = 2131297132;
    public static final int et_fly_height_m = 2131297133;
    public static final int et_fly_oil_distance = 2131297134;
    public static final int et_fly_oil_hour_oil = 2131297135;
    public static final int et_fly_oil_minute_oil = 2131297136;
    public static final int et_fly_oil_needed_oil = 2131297137;
    public static final int et_fly_oil_speed = 2131297138;
    public static final int et_flying_time = 2131297139;
    public static final int et_folder_name = 2131297140;
    public static final int et_foot = 2131297141;
    public static final int et_glide_gradient = 2131297142;
    public static final int et_glide_gradients = 2131297143;
    public static final int et_gps_height_ft = 2131297144;
    public static final int et_gps_height_m = 2131297145;
    public static final int et_ground_speed = 2131297146;
    public static final int et_ground_speed_km = 2131297147;
    public static final int et_ground_speed_kms = 2131297148;
    public static final int et_ground_speeds = 2131297149;
    public static final int et_ground_velocity = 2131297150;
    public static final int et_ground_velocity_kt = 2131297151;
    public static final int et_health_boarding_check_list_add = 2131297152;
    public static final int et_health_student_boarding_check_list_add = 2131297153;
    public static final int et_hpa = 2131297154;
    public static final int et_indicating_airspeed = 2131297155;
    public static final int et_input = 2131297156;
    /**
     * et_kg, et_kgk, et_kglb and et_kgs take 2131297157–2131297160: the plain et_kg first, then
     * the suffixes k, lb and s in letter order. et_km_hk through et_kmnm continue the same way,
     * with "et_km_" ranking below "et_kmk" because '_' < 'k'.
     */
    public static final int et_kg = 2131297157;
    public static final int et_kgk = 2131297158;
    public static final int et_kglb = 2131297159;
    public static final int et_kgs = 2131297160;
    public static final int et_km_hk = 2131297161;
    public static final int et_km_hkts = 2131297162;
    public static final int et_km_hm = 2131297163;
    public static final int et_km_hms = 2131297164;
    public static final int et_kmk = 2131297165;
    public static final int et_kmk1 = 2131297166;
    public static final int et_kmk2 = 2131297167;
    public static final int et_kmk3 = 2131297168;
    public static final int et_kmm = 2131297169;
    public static final int et_kmnm = 2131297170;
    public static final int et_l = 2131297171;
    public static final int et_landing_boarding_check_list_add = 2131297172;
    public static final int et_landing_student_boarding_check_list_add = 2131297173;
    /**
     * The latitude fields run et_lat_decimal, et_lat_deg, et_lat_degree, et_lat_min_decimal,
     * et_lat_minute, et_lat_second at 2131297174–2131297179. et_lat_deg comes before et_lat_degree
     * by the prefix rule, and "min_" comes before "minu" because '_' < 'u'. The longitude fields
     * repeat this order at 2131297186–2131297191, so for each of these six suffixes the et_lng_
     * value is the et_lat_ value plus 12.
     */
    public static final int et_lat_decimal = 2131297174;
    public static final int et_lat_deg = 2131297175;
    public static final int et_lat_degree = 2131297176;
    public static final int et_lat_min_decimal = 2131297177;
    public static final int et_lat_minute = 2131297178;
    public static final int et_lat_second = 2131297179;
    public static final int et_lb = 2131297180;
    public static final int et_lbs = 2131297181;
    /**
     * et_leftSeatUser (2131297182) and et_rightSeatUser (2131297232) are fifty entries apart.
     * Their values depend on every name that sorts between them, not on any pairing, so neither
     * can be worked out from the other.
     */
    public static final int et_leftSeatUser = 2131297182;
    public static final int et_ljen = 2131297183;
    public static final int et_ljus = 2131297184;
    public static final int et_ll = 2131297185;
    public static final int et_lng_decimal = 2131297186;
    public static final int et_lng_deg = 2131297187;
    public static final int et_lng_degree = 2131297188;
    public static final int et_lng_min_decimal = 2131297189;
    public static final int et_lng_minute = 2131297190;
    public static final int et_lng_second = 2131297191;
    public static final int et_ls = 2131297192;
    public static final int et_m = 2131297193;
    public static final int et_machine_models = 2131297194;
    public static final int et_machine_number = 2131297195;
    public static final int et_map_search_address = 2131297196;
    public static final int et_map_search_degree_lat = 2131297197;
    public static final int et_map_search_degree_lng = 2131297198;
    public static final int et_map_search_minute_lat = 2131297199;
    public static final int et_map_search_minute_lng = 2131297200;
    public static final int et_map_search_name = 2131297201;
    public static final int et_map_search_second_lat = 2131297202;
    public static final int et_map_search_second_lng = 2131297203;
    public static final int et_margin = 2131297204;
    public static final int et_material_search_search = 2131297205;
    public static final int et_mbin = 2131297206;
    public static final int et_mbm = 2131297207;
    public static final int et_mbmm = 2131297208;
    public static final int et_menu_item_point_search = 2131297209;
    /**
     * et_offLeftNum and et_offRightNum are consecutive, 2131297210 and 2131297211, because 'L'
     * ranks below 'R' and no other name falls between them.
     */
    public static final int et_offLeftNum = 2131297210;
    public static final int et_offRightNum = 2131297211;
    public static final int et_password_forget = 2131297212;
    public static final int et_phone_account_login = 2131297213;
    public static final int et_phone_forget = 2131297214;
    public static final int et_phone_register = 2131297215;
    public static final int et_pianli_yuzhi_setting = 2131297216;
    public static final int et_point_high = 2131297217;
    public static final int et_point_name = 2131297218;
    public static final int et_point_remarks = 2131297219;
    public static final int et_point_search = 2131297220;
    public static final int et_point_title = 2131297221;
    public static final int et_post_filght = 2131297222;
    public static final int et_pre_filght = 2131297223;
    public static final int et_qnh = 2131297224;
    public static final int et_rate_of_decline = 2131297225;
    public static final int et_rate_of_decline_km = 2131297226;
    public static final int et_rate_of_declines = 2131297227;
    public static final int et_rate_of_declines_km = 2131297228;
    public static final int et_real_airspeed = 2131297229;
    public static final int et_remaining_time = 2131297230;
    public static final int et_remark = 2131297231;
    public static final int et_rightSeatUser = 2131297232;
    public static final int et_runway_boarding_check_list_add = 2131297233;
    public static final int et_runway_student_boarding_check_list_add = 2131297234;
    public static final int et_sea_pressure_boarding_check_list_add = 2131297235;
    public static final int et_sea_pressure_student_boarding_check_list_add = 2131297236;
    public static final int et_search_keyword = 2131297237;
    public static final int et_search_track = 2131297238;
    public static final int et_search_treatment = 2131297239;
    /**
     * The seven et_setting… fields run from 2131297240 to 2131297246 in this order:
     * AircraftAltitude, Elevation, ObstacleHigh, RealSpeed, SecurityHeight, TurningSlope,
     * TurningWay. "TurningS" comes before "TurningW".
     */
    public static final int et_settingAircraftAltitude = 2131297240;
    public static final int et_settingElevation = 2131297241;
    public static final int et_settingObstacleHigh = 2131297242;
    public static final int et_settingRealSpeed = 2131297243;
    public static final int et_settingSecurityHeight = 2131297244;
    public static final int et_settingTurningSlope = 2131297245;
    public static final int et_settingTurningWay = 2131297246;
    public static final int et_sms_code = 2131297247;
    public static final int et_spaceTime = 2131297248;
    public static final int et_speed_line_color = 2131297249;
    public static final int et_speed_line_width = 2131297250;
    public static final int et_t = 2131297251;
    public static final int et_takeDown = 2131297252;
    public static final int et_takeOff = 2131297253;
    public static final int et_take_off_boarding_check_list_add = 2131297254;
    public static final int et_take_off_student_boarding_check_list_add = 2131297255;
    public static final int et_temperature = 2131297256;
    public static final int et_text_name = 2131297257;
    public static final int et_time1 = 2131297258;
    public static final int et_time2 = 2131297259;
    public static final int et_time3 = 2131297260;
    public static final int et_total_flying_time = 2131297261;
    public static final int et_track = 2131297262;
    public static final int et_ts = 2131297263;
    /**
     * et_turn_units_r, _rr, _t, _v and _zw take 2131297264–2131297268. r comes before rr by the
     * prefix rule, and the rest follow the alphabet.
     */
    public static final int et_turn_units_r = 2131297264;
    public static final int et_turn_units_rr = 2131297265;
    public static final int et_turn_units_t = 2131297266;
    public static final int et_turn_units_v = 2131297267;
    public static final int et_turn_units_zw = 2131297268;
    public static final int et_variation = 2131297269;
    public static final int et_visibility_boarding_check_list_add = 2131297270;
    public static final int et_visibility_student_boarding_check_list_add = 2131297271;
    public static final int et_weather_humidity = 2131297272;
    public static final int et_weather_longitude = 2131297273;
    public static final int et_weather_pressure = 2131297274;
    public static final int et_weather_time = 2131297275;
    public static final int et_weather_visibility = 2131297276;
    public static final int et_weather_wind_orientation = 2131297277;
    public static final int et_weather_wind_speed = 2131297278;
    public static final int et_weather_wind_temperature = 2131297279;
    public static final int et_wind_boarding_check_list_add = 2131297280;
    public static final int et_wind_direction = 2131297281;
    public static final int et_wind_speed_kt = 2131297282;
    public static final int et_wind_speed_m = 2131297283;
    public static final int et_wind_student_boarding_check_list_add = 2131297284;
    public static final int et_yingdaji_num_setting = 2131297285;
    /**
     * etoli is 2131297286, entry 1030 (0x406), the last of the et_ block. "et_" ranks below "eto"
     * because '_' (0x5F) < 'o' (0x6F). executableRootView, written much earlier, carries on at
     * 2131297287.
     */
    public static final int etoli = 2131297286;

    /**
     * The private constructor keeps code outside this class from creating instances. With the
     * class also final, the static constants are its only use. Fields declared after the
     * constructor are ordinary static members too; where they appear in the class has no effect on
     * their constant values.
     */
    private R$id() {}

    /**
     * tv_long is 2131299729, which is 2131296256 + 3473, or 0x7f090d91 in hexadecimal. From here
     * to zoom the value goes up by exactly one on each line, 417 values in all.
     */
    public static final int tv_long = 2131299729;

    /**
     * tv_longitude_and_latitude (2131299730) comes after tv_long by the prefix rule.
     * tv_look_back_countdown (2131299731) comes after it because "lon" ranks below "loo".
     */
    public static final int tv_longitude_and_latitude = 2131299730;

    public static final int tv_look_back_countdown = 2131299731;

    public static final int tv_look_back_hint = 2131299732;

    public static final int tv_look_back_text = 2131299733;

    public static final int tv_lunar = 2131299734;

    public static final int tv_lunar_plan_setting = 2131299735;

    /**
     * tv_machine_No_boarding_check_list_add (2131299736, or 0x7f090d98) has an upper-case 'N', so
     * it ranks before the tv_machine_item_ fields (2131299739–2131299741).
     * tv_machine_no_pre_flight_check_detail, with a lower-case 'n', comes after them at
     * 2131299742. The two spellings are separate fields with separate ids.
     */
    public static final int tv_machine_No_boarding_check_list_add = 2131299736;

    public static final int tv_machine_No_boarding_check_list_detail = 2131299737;

    public static final int tv_machine_No_student_boarding_check_list_add = 2131299738;

    public static final int tv_machine_item_boarding_check_list = 2131299739;

    public static final int tv_machine_item_fault_record = 2131299740;

    public static final int tv_machine_item_pre_flight_check = 2131299741;

    public static final int tv_machine_no_pre_flight_check_detail = 2131299742;

    /**
     * tv_magneticAzimuth and tv_magneticAzimuth_title (2131299743 and 2131299744) come before
     * tv_magnetic_differencet (2131299745) because 'A' ranks below '_'.
     */
    public static final int tv_magneticAzimuth = 2131299743;

    public static final int tv_magneticAzimuth_title = 2131299744;

    public static final int tv_magnetic_differencet = 2131299745;

    public static final int tv_manage = 2131299746;

    public static final int tv_manage_download = 2131299747;

    public static final int tv_manage_move_start = 2131299748;

    public static final int tv_manual_notify = 2131299749;

    public static final int tv_map_copyright = 2131299750;

    public static final int tv_map_module = 2131299751;

    public static final int tv_map_module_show = 2131299752;

    public static final int tv_map_search_address = 2131299753;

    public static final int tv_map_search_number = 2131299754;

    public static final int tv_material_search_search = 2131299755;

    public static final int tv_measure_distance_line_name = 2131299756;

    public static final int tv_media_header_time = 2131299757;

    public static final int tv_media_item_time = 2131299758;

    public static final int tv_message = 2131299759;

    public static final int tv_message_conetnt = 2131299760;

    public static final int tv_message_message = 2131299761;

    public static final int tv_metar = 2131299762;

    public static final int tv_mg_cancle = 2131299763;

    public static final int tv_mg_checkall = 2131299764;

    public static final int tv_mg_delete = 2131299765;

    public static final int tv_model = 2131299766;

    public static final int tv_model_boarding_check_list_add = 2131299767;

    public static final int tv_model_boarding_check_list_detail = 2131299768;

    public static final int tv_model_item_boarding_check_list = 2131299769;

    public static final int tv_model_item_fault_record = 2131299770;

    public static final int tv_model_pre_flight_check_detail = 2131299771;

    public static final int tv_model_student_boarding_check_list_add = 2131299772;

    public static final int tv_month_day = 2131299773;

    public static final int tv_month_day_plan_setting = 2131299774;

    /**
     * tv_msg, tv_msg1 and tv_msg2 are 2131299775–2131299777, and tv_progress to tv_progress3 are
     * 2131299843–2131299846. In both groups the plain name comes first and the digits follow in
     * order.
     */
    public static final int tv_msg = 2131299775;

    public static final int tv_msg1 = 2131299776;

    public static final int tv_msg2 = 2131299777;

    public static final int tv_musice_name = 2131299778;

    public static final int tv_my_weather = 2131299779;

    public static final int tv_mycollect_time = 2131299780;

    public static final int tv_naip_data_sync = 2131299781;

    /**
     * tv_name (2131299782) starts a run of tv_name_ fields that ends with tv_name_pull_down
     * (2131299791). The suffixes after tv_name_ are in text order, so add_board comes before
     * add_text and bg comes after both.
     */
    public static final int tv_name = 2131299782;

    public static final int tv_name_add_board = 2131299783;

    public static final int tv_name_add_text = 2131299784;

    public static final int tv_name_bg = 2131299785;

    public static final int tv_name_fss_line = 2131299786;

    public static final int tv_name_item_custom_dialog_list = 2131299787;

    public static final int tv_name_item_fault_record = 2131299788;

    public static final int tv_name_item_fly_record = 2131299789;

    public static final int tv_name_one_log = 2131299790;

    public static final int tv_name_pull_down = 2131299791;

    public static final int tv_navgation_loc = 2131299792;

    public static final int tv_navgation_location = 2131299793;

    public static final int tv_next = 2131299794;

    public static final int tv_night_model = 2131299795;

    public static final int tv_no = 2131299796;

    public static final int tv_no_password_login = 2131299797;

    public static final int tv_notice_desc_gps = 2131299798;

    public static final int tv_notice_fly = 2131299799;

    public static final int tv_number = 2131299800;

    public static final int tv_number_item_boarding_check_list = 2131299801;

    public static final int tv_number_item_pre_flight_check = 2131299802;

    public static final int tv_original = 2131299803;

    public static final int tv_pager_indicator = 2131299804;

    public static final int tv_paly_all_time = 2131299805;

    public static final int tv_paly_time = 2131299806;

    public static final int tv_pen_width_add_board = 2131299807;

    public static final int tv_pen_width_map_draw = 2131299808;

    public static final int tv_percent = 2131299809;

    public static final int tv_permission = 2131299810;

    public static final int tv_plane_no_fault_record_detail = 2131299811;

    public static final int tv_planned_hours_pre_flight_check_detail = 2131299812;

    public static final int tv_plate_module = 2131299813;

    public static final int tv_plate_module_show = 2131299814;

    public static final int tv_playback_draws_name = 2131299815;

    public static final int tv_ploting_status = 2131299816;

    public static final int tv_ploting_task_apply = 2131299817;

    public static final int tv_ploting_task_directive = 2131299818;

    public static final int tv_ploting_task_lookup = 2131299819;

    public static final int tv_ploting_task_record = 2131299820;

    public static final int tv_ploting_task_setting = 2131299821;

    public static final int tv_ploting_titile = 2131299822;

    public static final int tv_point_dialog_title = 2131299823;

    public static final int tv_point_latitude = 2131299824;

    public static final int tv_point_longitude = 2131299825;

    public static final int tv_point_remarks = 2131299826;

    public static final int tv_point_time = 2131299827;

    /**
     * The nine tv_points_notice_ fields hold 2131299828–2131299836 in text order: advance, angle,
     * distance, name, short_advance, short_distance, short_name, should_angle, yaw_distance.
     * "shor" ranks below "shou" because 'r' < 'u'.
     */
    public static final int tv_points_notice_advance = 2131299828;

    public static final int tv_points_notice_angle = 2131299829;

    public static final int tv_points_notice_distance = 2131299830;

    public static final int tv_points_notice_name = 2131299831;

    public static final int tv_points_notice_short_advance = 2131299832;

    public static final int tv_points_notice_short_distance = 2131299833;

    public static final int tv_points_notice_short_name = 2131299834;

    public static final int tv_points_notice_should_angle = 2131299835;

    public static final int tv_points_notice_yaw_distance = 2131299836;

    public static final int tv_post_check = 2131299837;

    public static final int tv_power_saver = 2131299838;

    public static final int tv_power_saver_des = 2131299839;

    public static final int tv_pre_check = 2131299840;

    public static final int tv_pre_count = 2131299841;

    public static final int tv_preview = 2131299842;

    public static final int tv_progress = 2131299843;

    public static final int tv_progress1 = 2131299844;

    public static final int tv_progress2 = 2131299845;

    public static final int tv_progress3 = 2131299846;

    public static final int tv_promoter_item_pre_flight_check = 2131299847;

    public static final int tv_prompt = 2131299848;

    public static final int tv_public_name = 2131299849;

    public static final int tv_public_size = 2131299850;

    public static final int tv_publicity = 2131299851;

    public static final int tv_publicity_title = 2131299852;

    public static final int tv_publicity_title_show = 2131299853;

    public static final int tv_puzzle = 2131299854;

    public static final int tv_qingbaoqu = 2131299855;

    public static final int tv_qnh_hint = 2131299856;

    public static final int tv_ragion_color = 2131299857;

    public static final int tv_ragion_color_choose = 2131299858;

    public static final int tv_ratify_pre_flight_check_detail = 2131299859;

    public static final int tv_ready_count = 2131299860;

    public static final int tv_reason_boarding_check_list_detail = 2131299861;

    public static final int tv_recname = 2131299862;

    public static final int tv_record_time = 2131299863;

    public static final int tv_record_title = 2131299864;

    public static final int tv_register_acount = 2131299865;

    public static final int tv_registered_company = 2131299866;

    public static final int tv_remark = 2131299867;

    public static final int tv_remark_title = 2131299868;

    public static final int tv_replay_current_loc = 2131299869;

    public static final int tv_replay_current_time = 2131299870;

    public static final int tv_revision_date_pre_flight_check_detail = 2131299871;

    public static final int tv_rl_up_area = 2131299872;

    public static final int tv_rl_up_circle_area = 2131299873;

    public static final int tv_rl_up_ellipse_area = 2131299874;

    public static final int tv_rl_up_round_area = 2131299875;

    public static final int tv_rows_count = 2131299876;

    public static final int tv_run = 2131299877;

    public static final int tv_run_title = 2131299878;

    public static final int tv_runway_boarding_check_list_detail = 2131299879;

    public static final int tv_rvitem_area_name = 2131299880;

    public static final int tv_rvitem_line_activation = 2131299881;

    public static final int tv_rvitem_line_name = 2131299882;

    public static final int tv_rvitem_point_name = 2131299883;

    public static final int tv_sample = 2131299884;

    public static final int tv_save = 2131299885;

    public static final int tv_sea_pressure_boarding_check_list_detail = 2131299886;

    public static final int tv_sea_pressure_right_boarding_check_list_detail = 2131299887;

    public static final int tv_search = 2131299888;

    public static final int tv_search_title = 2131299889;

    /**
     * tv_seat_boarding_check_list_add, tv_seat_boarding_check_list_detail and
     * tv_seat_student_boarding_check_list_add (2131299890–2131299892) repeat the add, detail,
     * student order of the cb_ trios. The tv_subjects_ and tv_take_off_ trios do the same.
     */
    public static final int tv_seat_boarding_check_list_add = 2131299890;

    public static final int tv_seat_boarding_check_list_detail = 2131299891;

    public static final int tv_seat_student_boarding_check_list_add = 2131299892;

    public static final int tv_select = 2131299893;

    public static final int tv_select_audio = 2131299894;

    public static final int tv_select_file = 2131299895;

    public static final int tv_select_photo = 2131299896;

    public static final int tv_select_photo_media = 2131299897;

    public static final int tv_select_text = 2131299898;

    public static final int tv_select_video = 2131299899;

    public static final int tv_select_video_media = 2131299900;

    public static final int tv_selector = 2131299901;

    public static final int tv_set_pas = 2131299902;

    public static final int tv_set_pasnext = 2131299903;

    public static final int tv_signLed = 2131299904;

    public static final int tv_signLed_title = 2131299905;

    public static final int tv_signature_title = 2131299906;

    public static final int tv_soft_version = 2131299907;

    public static final int tv_soft_version_show = 2131299908;

    public static final int tv_speci = 2131299909;

    public static final int tv_special_right_item = 2131299910;

    public static final int tv_speedTimes = 2131299911;

    public static final int tv_speed_line_color = 2131299912;

    public static final int tv_speed_line_width = 2131299913;

    public static final int tv_start = 2131299914;

    public static final int tv_state = 2131299915;

    public static final int tv_status_boarding_check_list_detail = 2131299916;

    public static final int tv_status_item_boarding_check_list = 2131299917;

    public static final int tv_status_item_fault_record = 2131299918;

    public static final int tv_status_item_pre_flight_check_content = 2131299919;

    public static final int tv_status_one_item_fault_record = 2131299920;

    public static final int tv_status_two_item_fault_record = 2131299921;

    public static final int tv_stop = 2131299922;

    public static final int tv_student_boarding_check_list_add = 2131299923;

    public static final int tv_student_boarding_check_list_detail = 2131299924;

    public static final int tv_student_item_boarding_check_list = 2131299925;

    public static final int tv_student_signature_boarding_check_list_add = 2131299926;

    public static final int tv_student_signature_student_boarding_check_list_add = 2131299927;

    public static final int tv_student_student_boarding_check_list_add = 2131299928;

    public static final int tv_subject = 2131299929;

    public static final int tv_subjects_boarding_check_list_add = 2131299930;

    public static final int tv_subjects_boarding_check_list_detail = 2131299931;

    public static final int tv_subjects_student_boarding_check_list_add = 2131299932;

    public static final int tv_submit = 2131299933;

    public static final int tv_submit_time = 2131299934;

    public static final int tv_sunrise = 2131299935;

    public static final int tv_sunset = 2131299936;

    public static final int tv_sure = 2131299937;

    public static final int tv_suspendwindow_permiss = 2131299938;

    public static final int tv_suspendwindow_permiss_des = 2131299939;

    public static final int tv_tab_title = 2131299940;

    public static final int tv_taf = 2131299941;

    public static final int tv_take_off_boarding_check_list_add = 2131299942;

    public static final int tv_take_off_boarding_check_list_detail = 2131299943;

    public static final int tv_take_off_student_boarding_check_list_add = 2131299944;

    public static final int tv_task_type_plan = 2131299945;

    public static final int tv_teacher_boarding_check_list_add = 2131299946;

    public static final int tv_teacher_boarding_check_list_detail = 2131299947;

    public static final int tv_teacher_item_boarding_check_list = 2131299948;

    public static final int tv_teacher_signature_boarding_check_list_add = 2131299949;

    public static final int tv_teacher_student_boarding_check_list_add = 2131299950;

    public static final int tv_tel = 2131299951;

    public static final int tv_template = 2131299952;

    public static final int tv_terminal_item_pre_flight_check = 2131299953;

    public static final int tv_terminal_pre_flight_check_detail = 2131299954;

    public static final int tv_text = 2131299955;

    public static final int tv_text_show_board = 2131299956;

    public static final int tv_text_sticker = 2131299957;

    public static final int tv_time = 2131299958;

    public static final int tv_time_add_board = 2131299959;

    public static final int tv_time_boarding_check_list_add = 2131299960;

    public static final int tv_time_boarding_check_list_detail = 2131299961;

    public static final int tv_time_calculate = 2131299962;

    public static final int tv_time_info = 2131299963;

    public static final int tv_time_item_boarding_check_list = 2131299964;

    public static final int tv_time_item_fault_record = 2131299965;

    public static final int tv_time_one_log = 2131299966;

    public static final int tv_time_plan = 2131299967;

    public static final int tv_time_result = 2131299968;

    public static final int tv_time_show_board = 2131299969;

    public static final int tv_time_student_boarding_check_list_add = 2131299970;

    public static final int tv_time_two_log = 2131299971;

    public static final int tv_timer = 2131299972;

    public static final int tv_times = 2131299973;

    public static final int tv_timestwo = 2131299974;

    /**
     * tv_title (2131299975, or 0x7f090e87) and tv_title2 (2131299976) come before
     * tv_title_item_pre_flight_check_content (2131299977), because the digit '2' ranks below '_'.
     * tv_titlebar_name, tv_titlecontent and tv_titles come after every tv_title_ name, because
     * lower-case letters rank above '_'.
     */
    public static final int tv_title = 2131299975;

    public static final int tv_title2 = 2131299976;

    public static final int tv_title_item_pre_flight_check_content = 2131299977;

    public static final int tv_title_name = 2131299978;

    public static final int tv_title_name_show = 2131299979;

    public static final int tv_title_show = 2131299980;

    public static final int tv_titlebar_name = 2131299981;

    public static final int tv_titlecontent = 2131299982;

    public static final int tv_titles = 2131299983;

    public static final int tv_to = 2131299984;

    public static final int tv_tooltip_text = 2131299985;

    public static final int tv_track_information = 2131299986;

    public static final int tv_treatment_data_sync = 2131299987;

    public static final int tv_treatment_data_time = 2131299988;

    public static final int tv_treatment_data_time_content = 2131299989;

    public static final int tv_tv_flight_manual_show = 2131299990;

    public static final int tv_type = 2131299991;

    public static final int tv_type_boarding_check_list_detail = 2131299992;

    public static final int tv_type_fault_record_detail = 2131299993;

    public static final int tv_type_item = 2131299994;

    public static final int tv_ui_cancel = 2131299995;

    public static final int tv_ui_confirm = 2131299996;

    public static final int tv_ui_title = 2131299997;

    public static final int tv_unit = 2131299998;

    /**
     * tv_update_close is 2131299999 and tv_update_details is 2131300000; the round decimal number
     * means nothing in itself. Decoded, tv_update_details is entry 3744, or 0x7f090ea0.
     */
    public static final int tv_update_close = 2131299999;

    public static final int tv_update_details = 2131300000;

    public static final int tv_update_name = 2131300001;

    public static final int tv_update_update = 2131300002;

    public static final int tv_url = 2131300003;

    public static final int tv_url_title = 2131300004;

    public static final int tv_user_info = 2131300005;

    public static final int tv_username_register = 2131300006;

    public static final int tv_value = 2131300007;

    public static final int tv_variation = 2131300008;

    public static final int tv_variation_title = 2131300009;

    public static final int tv_video_module = 2131300010;

    public static final int tv_video_module_show = 2131300011;

    public static final int tv_vip = 2131300012;

    public static final int tv_vip_info = 2131300013;

    public static final int tv_visibility_boarding_check_list_detail = 2131300014;

    public static final int tv_vx = 2131300015;

    public static final int tv_wd = 2131300016;

    public static final int tv_weather_dialog_title = 2131300017;

    public static final int tv_width_no_brush_setting = 2131300018;

    public static final int tv_wind_boarding_check_list_detail = 2131300019;

    public static final int tv_word_show_text = 2131300020;

    public static final int tv_working_date_pre_flight_check_detail = 2131300021;

    public static final int tv_year = 2131300022;

    public static final int tv_year_plan_setting = 2131300023;

    public static final int tv_yes = 2131300024;

    /**
     * tvtitle (2131300025) comes after tv_yes (2131300024), the last tv_ field, because at the
     * third character '_' ranks below 't'. txt follows at 2131300026, since "tv" ranks below "tx".
     */
    public static final int tvtitle = 2131300025;

    public static final int txt = 2131300026;

    public static final int txt_agress = 2131300027;

    public static final int txt_cancel = 2131300028;

    public static final int txt_disagree = 2131300029;

    public static final int txt_msg = 2131300030;

    public static final int txt_nothing_data = 2131300031;

    public static final int txt_title = 2131300032;

    public static final int txt_update = 2131300033;

    public static final int txt_version = 2131300034;

    public static final int type = 2131300035;

    public static final int typeRootView = 2131300036;

    /**
     * type_16_9 and type_4_3 are 2131300037 and 2131300038, ordered by the first digit after
     * type_, with '1' below '4'. The other type_ fields come after them because digits rank below
     * letters.
     */
    public static final int type_16_9 = 2131300037;

    public static final int type_4_3 = 2131300038;

    public static final int type_center_crop = 2131300039;

    public static final int type_circle = 2131300040;

    public static final int type_default = 2131300041;

    public static final int type_fill_circle = 2131300042;

    public static final int type_match_parent = 2131300043;

    public static final int type_original = 2131300044;

    public static final int type_rect = 2131300045;

    public static final int type_round_rect = 2131300046;

    public static final int uaIDTypeTitle = 2131300047;

    public static final int uaTypeTitle = 2131300048;

    public static final int uasIDTitle = 2131300049;

    public static final int unLockHeadView = 2131300050;

    public static final int unchecked = 2131300051;

    public static final int underLine = 2131300052;

    public static final int unenforceableRootView = 2131300053;

    public static final int uniform = 2131300054;

    public static final int unitRadioGroup = 2131300055;

    /**
     * unit_du, unit_dufen and unit_dufenmiao (2131300056–2131300058) each extend the name before,
     * so they sort in that order. unit_kilometre_per_hour, unit_knots and unit_mile_per_hour
     * follow at 2131300059–2131300061.
     */
    public static final int unit_du = 2131300056;

    public static final int unit_dufen = 2131300057;

    public static final int unit_dufenmiao = 2131300058;

    public static final int unit_kilometre_per_hour = 2131300059;

    public static final int unit_knots = 2131300060;

    public static final int unit_mile_per_hour = 2131300061;

    public static final int unlabeled = 2131300062;

    public static final int unlockHeadView_ScrollView = 2131300063;

    public static final int unlock_linearlayout = 2131300064;

    public static final int up = 2131300065;

    public static final int update_show = 2131300066;

    public static final int useLogo = 2131300067;

    public static final int utvBottomIconView = 2131300068;

    public static final int utvLeftIconView = 2131300069;

    public static final int utvRightIconView = 2131300070;

    public static final int utvTopIconView = 2131300071;

    public static final int v1 = 2131300072;

    public static final int v_control_boarding_check_list_detail = 2131300073;

    public static final int v_fly_record_line = 2131300074;

    public static final int v_line = 2131300075;

    public static final int v_lineup_divider = 2131300076;

    public static final int v_pen_color_add_board = 2131300077;

    public static final int v_pen_color_map_draw = 2131300078;

    public static final int v_selector = 2131300079;

    public static final int v_show_brush_setting = 2131300080;

    public static final int v_show_color_brush_setting = 2131300081;

    public static final int v_student_boarding_check_list_add = 2131300082;

    public static final int v_student_boarding_check_list_detail = 2131300083;

    public static final int v_stutabar = 2131300084;

    public static final int vertical = 2131300085;

    public static final int verticalSpeed = 2131300086;

    public static final int vertical_only = 2131300087;

    public static final int video = 2131300088;

    public static final int videoView = 2131300089;

    public static final int video_preview = 2131300090;

    public static final int video_progress_bar = 2131300091;

    public static final int view1 = 2131300092;

    /**
     * viewPager (2131300093) and viewpager (2131300110) differ only in letter case, yet they are
     * seventeen entries apart. Upper-case 'P' ranks below '_', so viewPager comes before the view_
     * names. Lower-case 'p' ranks above them and above the 'f' of viewfinderView. A view given one
     * of these ids is not found by the other.
     */
    public static final int viewPager = 2131300093;

    public static final int viewPager2 = 2131300094;

    public static final int viewPager_activity_document_body = 2131300095;

    public static final int view_1 = 2131300096;

    public static final int view_3 = 2131300097;

    public static final int view_divide = 2131300098;

    public static final int view_new_color = 2131300099;

    public static final int view_offset_helper = 2131300100;

    public static final int view_overlay = 2131300101;

    public static final int view_top_line = 2131300102;

    public static final int view_transition = 2131300103;

    /**
     * The four view_tree_ fields hold 2131300104–2131300107, in the order lifecycle_owner,
     * on_back_pressed_dispatcher_owner, saved_state_registry_owner, view_model_store_owner.
     */
    public static final int view_tree_lifecycle_owner = 2131300104;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131300105;

    public static final int view_tree_saved_state_registry_owner = 2131300106;

    public static final int view_tree_view_model_store_owner = 2131300107;

    public static final int viewfinderView = 2131300108;

    public static final int viewpage_preimage = 2131300109;

    public static final int viewpager = 2131300110;

    public static final int visibility = 2131300111;

    public static final int visible = 2131300112;

    /**
     * visible_removing_fragment_view_tag (2131300113) comes after visible by the prefix rule.
     * volume_of_traffic (2131300114) follows it, since "vi" ranks below "vo".
     */
    public static final int visible_removing_fragment_view_tag = 2131300113;

    public static final int volume_of_traffic = 2131300114;

    public static final int vp_image = 2131300115;

    public static final int vp_month = 2131300116;

    public static final int vp_week = 2131300117;

    public static final int vs_flight_map = 2131300118;

    public static final int vv_divider = 2131300119;

    public static final int weather_layout = 2131300120;

    /**
     * webView and webview are 2131300121 and 2131300122. They are adjacent only because no name
     * here sorts between "webV" and "webv", and they remain two different ids.
     */
    public static final int webView = 2131300121;

    public static final int webview = 2131300122;

    public static final int west = 2131300123;

    public static final int wide = 2131300124;

    public static final int wind_direction = 2131300125;

    public static final int wind_speed = 2131300126;

    public static final int wind_vane = 2131300127;

    public static final int wind_vane_title = 2131300128;

    public static final int withText = 2131300129;

    public static final int with_icon = 2131300130;

    public static final int withinBounds = 2131300131;

    public static final int wrap = 2131300132;

    public static final int wrap_content = 2131300133;

    public static final int wrap_content_constrained = 2131300134;

    public static final int wrap_reverse = 2131300135;

    public static final int x_left = 2131300136;

    public static final int x_right = 2131300137;

    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 take 2131300138–2131300140, with the
     * plain name first. x_left and x_right come before them because '_' is lower than 'p'.
     */
    public static final int xpopup_divider = 2131300138;

    public static final int xpopup_divider1 = 2131300139;

    public static final int xpopup_divider2 = 2131300140;

    public static final int year = 2131300141;

    public static final int zh_lamplight = 2131300142;

    public static final int zh_lamplight_title = 2131300143;

    public static final int ziv_zoom_image = 2131300144;

    /**
     * zoom is the highest value in the class: 2131300145, entry 3889, or 0x7f090f31. That is far
     * below the 16-bit entry limit of 0xffff (65535), and every value stays below
     * Integer.MAX_VALUE (2147483647). With 0x7f as the top byte the sign bit is clear, so each id
     * here is a positive int.
     */
    public static final int zoom = 2131300145;
}
