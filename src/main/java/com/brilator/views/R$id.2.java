package com.brilator.views;

/**
 * View id constants for com.brilator.views. Each value has the form 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x09 (shared by every entry here) and a 16-bit entry index. For example,
 * cb_layer_controlled_approach = 0x7f0901b0 is package 0x7f, type 0x09, entry 0x01b0 (432). The
 * values must match the resource table packaged with the app. Otherwise a lookup by one of these
 * ids finds the wrong view or none.
 */
public final class R$id {

    //绘制图层
    public static final int cb_layer_controlled_approach = 0x7f0901b0;
    /**
     * Source order does not follow the numbers. Entry indices rise in ASCII order of the names, so
     * cb_layer_restricted (0x1b8) falls between cb_layer_provincia_line (0x1b7) and cb_layer_state
     * (0x1b9). Moving lines around is harmless; editing a number is not.
     */
    public static final int cb_layer_restricted = 0x7f0901b8;
    public static final int cb_layer_vor = 0x7f0901bb;
    public static final int cb_layer_controlled_approach_sector = 0x7f0901b1;
    public static final int cb_layer_controlled_sector = 0x7f0901b2;
    public static final int cb_layer_designated_point = 0x7f0901b4;
    public static final int cb_layer_ndb = 0x7f0901b5;
    public static final int cb_layer_obstacle = 0x7f0901b6;
    public static final int cb_layer_provincia_line = 0x7f0901b7;
    public static final int cb_layer_state = 0x7f0901b9;
    public static final int cb_layer_county_line = 0x7f0901b3;
    public static final int cb_layer_voltage = 0x7f0901ba;
    public static final int cb_layer_wait_line = 0x7f0901bc;
    public static final int cb_map_compass = 0x7f0901c0;
    public static final int cb_map_distance_ring = 0x7f0901c1;
    public static final int cb_map_other_airplan = 0x7f0901c2;
    public static final int cb_map_recording = 0x7f0901c3;
    public static final int cb_share_ellipse = 0x7f0901d3;
    public static final int cb_special_right_item = 0x7f0901d4;
    public static final int cb_xy = 0x7f0901da;

    /**
     * The weather toggles take 0x1d5 to 0x1d9, between cb_special_right_item (0x1d4) and cb_xy
     * (0x1da). Their place is set by name order, not by their grouping in this file.
     */
    public static final int cb_weather_cloud_map = 0x7f0901d5;
    public static final int cb_weather_lightning = 0x7f0901d6;
    public static final int cb_weather_phenomenon = 0x7f0901d7;
    public static final int cb_weather_radar_chart = 0x7f0901d8;
    public static final int cb_weather_wind_current_field = 0x7f0901d9;

    /**
     * These check-list entries span 0x1bd to 0x1d2, with the cb_map ids (0x1c0 to 0x1c3)
     * interleaved by name order. Every value in the table must stay distinct, because two views
     * sharing an id make a lookup ambiguous.
     */
    public static final int cb_license_boarding_check_list_add = 0x7f0901bd;
    public static final int cb_license_boarding_check_list_detail = 0x7f0901be;
    public static final int cb_license_student_boarding_check_list_add = 0x7f0901bf;
    public static final int cb_medical_boarding_check_list_add = 0x7f0901c4;
    public static final int cb_medical_boarding_check_list_detail = 0x7f0901c5;
    public static final int cb_medical_student_boarding_check_list_add = 0x7f0901c6;
    public static final int cb_playback_playback_delete = 0x7f0901c7;
    public static final int cb_prediction_boarding_check_list_add = 0x7f0901c8;
    public static final int cb_prediction_boarding_check_list_detail = 0x7f0901c9;
    public static final int cb_prediction_student_boarding_check_list_add = 0x7f0901ca;
    public static final int cb_rvitem_area = 0x7f0901cb;
    public static final int cb_rvitem_area_edit = 0x7f0901cc;
    public static final int cb_rvitem_area_visibility = 0x7f0901cd;
    public static final int cb_rvitem_line = 0x7f0901ce;
    public static final int cb_rvitem_line_visibility = 0x7f0901cf;
    public static final int cb_scene_boarding_check_list_add = 0x7f0901d0;
    public static final int cb_scene_boarding_check_list_detail = 0x7f0901d1;
    public static final int cb_scene_student_boarding_check_list_add = 0x7f0901d2;
    public static final int center = 0x7f0901db;
    /**
     * centerCrop and center_crop are separate ids with separate values, and so are centerInside
     * and center_inside. The spelling selects the view, so the two forms must not be swapped.
     */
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
     * circle_center (0x207) follows circleTypeRootViewEdit (0x206), even though it is listed next
     * to circle. In ASCII '_' sorts after uppercase letters.
     */
    public static final int circle_center = 0x7f090207;
    public static final int circleIndicator = 0x7f090202;
    public static final int circleTypeAdd = 0x7f090203;
    public static final int circleTypeEdit = 0x7f090204;
    public static final int circleTypeRootViewAdd = 0x7f090205;
    public static final int circleTypeRootViewEdit = 0x7f090206;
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
    public static final int cs_1 = 0x7f09025e;
    public static final int cs_2 = 0x7f09025f;
    public static final int cs_airport_runway_fato_size_show = 0x7f090260;
    /**
     * The signature ids are listed pre before post but numbered the other way round.
     * cs_signaturePostFly is 0x26b and cs_signaturePreFly is 0x26c, because "Po" sorts before
     * "Pr". Code must refer to them by name, never by their relative order.
     */
    public static final int cs_signaturePreFly = 0x7f09026c;
    public static final int cs_signaturePostFly = 0x7f09026b;
    /**
     * The FATO ids are numbered alphabetically, not by count: four 0x261, num_ishave 0x262, one
     * 0x263, three 0x264, two 0x265. Stepping from one id to the next by adding 1 visits them in
     * that order and passes through cs_fato_num_ishave on the way.
     */
    public static final int cs_fato_num_ishave = 0x7f090262;
    public static final int cs_fato_one = 0x7f090263;
    public static final int cs_fato_two = 0x7f090265;
    public static final int cs_fato_three = 0x7f090264;
    public static final int cs_fato_four = 0x7f090261;
    /**
     * The taxiway ids follow the same rule: one 0x26e, three 0x26f, two 0x270. "two" is therefore
     * the highest value, even though it is listed second.
     */
    public static final int cs_taxiway_one = 0x7f09026e;
    public static final int cs_taxiway_two = 0x7f090270;
    public static final int cs_taxiway_three = 0x7f09026f;
    public static final int cs_safety_one = 0x7f090269;
    public static final int cs_safety_two = 0x7f09026a;
    public static final int cs_top = 0x7f090271;
    public static final int cs_takepic = 0x7f09026d;
    /**
     * The ground taxiway ids (0x266 to 0x268) are lower than cs_safety_one (0x269), even though
     * they are listed last in this group.
     */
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
    public static final int draw3x3 = 0x7f0902b4;
    public static final int draw4x4 = 0x7f0902b5;
    public static final int drawPhi = 0x7f0902b6;
    public static final int drawerContentContainer = 0x7f0902b7;
    /**
     * drawerLayout (0x2b8) and drawer_layout (0x2b9) are two different ids. Code written against
     * one will not find a view declared with the other.
     */
    public static final int drawerLayout = 0x7f0902b8;
    public static final int drawer_layout = 0x7f0902b9;
    public static final int droneInfo = 0x7f0902ba;
    public static final int dropdown_menu = 0x7f0902bb;
    public static final int easeIn = 0x7f0902bc;
    public static final int easeInOut = 0x7f0902bd;
    public static final int easeOut = 0x7f0902be;
    public static final int east = 0x7f0902bf;
    /**
     * Uppercase letters sort before '_', so edGroundProximity through edTTS (0x2c0 to 0x2c5) come
     * ahead of ed_air_temperature (0x2c6).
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
     * edt_join1 to edt_join6 currently run without a gap from 0x303 to 0x308. That holds only
     * while no other name sorts between them. A name such as edt_join10 would sort between
     * edt_join1 and edt_join2, and would shift every later value.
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
     * et_distance1 to et_distance3 are 0x35c to 0x35e. et_distance_setting follows at 0x35f
     * because '_' sorts after the digits.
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
    public static final int et_fly_height = 0x7f09036b;
}
