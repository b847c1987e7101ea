package com.brilator.views;

/**
 * Each constant is an Android resource ID in the 0xPPTTEEEE layout: the top byte is the package,
 * 0x7F for the app's own resources; the next byte is the resource type; and the low 16 bits are
 * the entry index. Every value in this class shares the prefix 0x7F09, so only the entry index
 * differs. Because the fields are static final ints, javac copies them into every class that reads
 * them. Changing a value here does not change code that was already compiled against the old one,
 * so this class and its callers must be rebuilt together.
 */
public final class R$id {
    /**
     * The source lists three runs out of numeric order, but together they form one gap-free range.
     * This run starts at 2131297392 = 0x7F090470, exactly one past ghost_view (0x7F09046F) at the
     * end of the next run. The range holds no duplicates, which view lookups by ID depend on.
     */
    public static final int ghost_view_holder = 2131297392;
    public static final int glSurface = 2131297393;
    public static final int gl_surface_view = 2131297394;
    public static final int glide_custom_view_target_tag = 2131297395;
    public static final int go_sky_introduce = 2131297396;
    public static final int go_sky_introduce_title = 2131297397;
    public static final int gone = 2131297398;
    public static final int graph = 2131297399;
    public static final int graph_wrap = 2131297400;
    public static final int grid = 2131297401;
    /**
     * Entries are numbered in byte-wise ASCII order of their names, so uppercase letters sort
     * before the underscore. "groupRv" (R is 0x52) and "groupTitleRootView" (T is 0x54) get lower
     * IDs than "group_divider" (_ is 0x5F).
     */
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
    /**
     * With the same ordering, "guideView" (V is 0x56) comes before "guideline" (l is 0x6C), even
     * though the lowercase spelling of the two names would suggest the opposite.
     */
    public static final int guideView = 2131297416;
    public static final int guideline = 2131297417;
    public static final int guideline2 = 2131297418;
    public static final int guideline3 = 2131297419;
    public static final int gvMount = 2131297420;
    public static final int gv_data_airport = 2131297421;
    public static final int gv_fault_record_detail = 2131297422;
    public static final int h263 = 2131297423;
    public static final int h264 = 2131297424;
    public static final int half = 2131297425;
    public static final int hangar = 2131297426;
    public static final int hangar_title = 2131297427;
    /**
     * "heAac" sorts before "header_title" because 'A' (0x41) is lower than 'a' (0x61). The
     * numbering is case-sensitive, not alphabetical in the everyday sense.
     */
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
    public static final int im_add_area_distance = 2131297460;
    public static final int im_add_circle_area_operating = 2131297461;
    public static final int im_add_line_distance = 2131297462;
    public static final int im_add_line_distance_root = 2131297463;
    public static final int im_add_round_area_distance = 2131297464;
    public static final int im_add_round_area_operating = 2131297465;
    /**
     * "im_add_round_area_operating" ends the "im_add_" group, and then "im_address_choose"
     * follows. Since '_' (0x5F) is lower than 'r' (0x72), every "im_add_…" name gets a lower
     * number than "im_address…".
     */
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
     * This is the highest value in the class: 2131297572 = 0x7F090524. From 0x36C to 0x524 there
     * are 1316 − 876 + 1 = 441 entries, one for each field declared here.
     */
    public static final int img_item_mail_resource_download_state = 2131297572;
    /**
     * This run starts at 2131297287 = 0x7F090407, one past etoli (0x7F090406) at the end of the
     * file. It ends at ghost_view (0x7F09046F). Splitting the list into runs changes only the
     * textual order, never the values.
     */
    public static final int executableRootView = 2131297287;
    public static final int exitUntilCollapsed = 2131297288;
    public static final int expand = 2131297289;
    public static final int expand_activities_button = 2131297290;
    public static final int expandableListView = 2131297291;
    public static final int expanded_menu = 2131297292;
    public static final int exposureCorrection = 2131297293;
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
    /**
     * fitCenter (2131297320) and fit_center (2131297325) are separate entries with different IDs.
     * A lookup with one will not find a view tagged with the other. The same holds for
     * fitEnd/fit_end, fitStart/fit_start and fitXY/fit_xy.
     */
    public static final int fitCenter = 2131297320;
    public static final int fitEnd = 2131297321;
    public static final int fitStart = 2131297322;
    public static final int fitToContents = 2131297323;
    public static final int fitXY = 2131297324;
    /**
     * The underscore spellings come five entries after their camel-case twins. Everything from
     * "fitEnd" to "fitXY" lies between them, because those names share the prefix "fit" and their
     * next character is a letter, which sorts below '_'.
     */
    public static final int fit_center = 2131297325;
    public static final int fit_end = 2131297326;
    public static final int fit_start = 2131297327;
    public static final int fit_xy = 2131297328;
    public static final int fixed = 2131297329;
    public static final int fl_camera = 2131297330;
    /**
     * fl_current (2131297331) and fl_current_plan_setting (2131297332) are adjacent. A name that
     * is a prefix of another always sorts directly before the names that extend it, unless some
     * other name falls between them.
     */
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
    public static final int brateRixDate = 2131297353;
    public static final int brateRixFile = 2131297354;
    public static final int brateRixIntro = 2131297355;
    public static final int brateRixPerson = 2131297356;
    public static final int brateRixRemark = 2131297357;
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
     * ghost_view (0x7F09046F) is the last entry of this run. The next value, 0x7F090470, belongs
     * to ghost_view_holder at the top of the class.
     */
    public static final int ghost_view = 2131297391;
    /**
     * This is the lowest value in the class: 2131297132 = 0x7F09036C. From here the IDs rise by
     * exactly 1 per field through etoli, and then continue in the run that starts with
     * executableRootView.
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
    public static final int et_kg = 2131297157;
    public static final int et_kgk = 2131297158;
    public static final int et_kglb = 2131297159;
    public static final int et_kgs = 2131297160;
    public static final int et_km_hk = 2131297161;
    public static final int et_km_hkts = 2131297162;
    public static final int et_km_hm = 2131297163;
    public static final int et_km_hms = 2131297164;
    /**
     * et_kmk, et_kmk1, et_kmk2 and et_kmk3 are four distinct consecutive IDs
     * (2131297165–2131297168). The bare name comes first because a prefix sorts before its
     * extensions.
     */
    public static final int et_kmk = 2131297165;
    public static final int et_kmk1 = 2131297166;
    public static final int et_kmk2 = 2131297167;
    public static final int et_kmk3 = 2131297168;
    public static final int et_kmm = 2131297169;
    public static final int et_kmnm = 2131297170;
    public static final int et_l = 2131297171;
    public static final int et_landing_boarding_check_list_add = 2131297172;
    public static final int et_landing_student_boarding_check_list_add = 2131297173;
    public static final int et_lat_decimal = 2131297174;
    public static final int et_lat_deg = 2131297175;
    public static final int et_lat_degree = 2131297176;
    public static final int et_lat_min_decimal = 2131297177;
    public static final int et_lat_minute = 2131297178;
    public static final int et_lat_second = 2131297179;
    public static final int et_lb = 2131297180;
    public static final int et_lbs = 2131297181;
    /**
     * "et_leftSeatUser" sorts before "et_ljen" because 'e' (0x65) is lower than 'j' (0x6A). The
     * capital 'S' later in the name does not affect the order.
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
     * "et_offLeftNum" and "et_offRightNum" are adjacent (2131297210, 2131297211). Their relative
     * order comes from 'L' (0x4C) being lower than 'R' (0x52).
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
     * All the "et_setting…" names are ordered by the uppercase letter after "setting": A, E, O, R,
     * S, T, T. Between the two T names, "TurningS" sorts before "TurningW".
     */
    public static final int et_settingAircraftAltitude = 2131297240;
    public static final int et_settingElevation = 2131297241;
    public static final int et_settingObstacleHigh = 2131297242;
    public static final int et_settingRealSpeed = 2131297243;
    public static final int et_settingSecurityHeight = 2131297244;
    public static final int et_settingTurningSlope = 2131297245;
    public static final int et_settingTurningWay = 2131297246;
    public static final int et_sms_code = 2131297247;
    /**
     * "et_spaceTime" comes after "et_sms_code" and before "et_speed_line_color". At the fourth
     * character, 'm' is lower than 'p', and at the fifth, 'a' is lower than 'e'.
     */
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
    /**
     * et_time1, et_time2 and et_time3 are consecutive (2131297258–2131297260). The digits sort in
     * numeric order here only because each is a single digit. A "10" would sort between "1" and
     * "2".
     */
    public static final int et_time1 = 2131297258;
    public static final int et_time2 = 2131297259;
    public static final int et_time3 = 2131297260;
    public static final int et_total_flying_time = 2131297261;
    public static final int et_track = 2131297262;
    public static final int et_ts = 2131297263;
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
     * "etoli" (2131297286 = 0x7F090406) sorts after every "et_…" name because '_' (0x5F) is lower
     * than 'o' (0x6F). The following value, 0x7F090407, is executableRootView at the top of the
     * middle run.
     */
    public static final int etoli = 2131297286;
}
