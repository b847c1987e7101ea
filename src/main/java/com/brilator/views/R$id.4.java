package com.brilator.views;

/**
 * Holds only static int constants and nothing else. There are 417 of them, running from 2131299729
 * to 2131300145. The last minus the first is 416, so every integer in that span is used by exactly
 * one name.
 */
public final class R$id {
    /**
     * The private constructor keeps the class from being instantiated. The fields are meant to be
     * read through the class name alone.
     */
    private R$id() {}

    /**
     * Every field here is a static final int with a literal initializer, so each is a compile-time
     * constant. javac copies the number itself into any class that reads the field. A class
     * compiled against an earlier value keeps that earlier number until it is recompiled, so
     * changing a value here does not reach it. Being constants also lets these names be used as
     * switch case labels.
     */
    public static final int tv_long = 2131299729;

    public static final int tv_longitude_and_latitude = 2131299730;

    public static final int tv_look_back_countdown = 2131299731;

    public static final int tv_look_back_hint = 2131299732;

    public static final int tv_look_back_text = 2131299733;

    public static final int tv_lunar = 2131299734;

    public static final int tv_lunar_plan_setting = 2131299735;

    public static final int tv_machine_No_boarding_check_list_add = 2131299736;

    public static final int tv_machine_No_boarding_check_list_detail = 2131299737;

    public static final int tv_machine_No_student_boarding_check_list_add = 2131299738;

    public static final int tv_machine_item_boarding_check_list = 2131299739;

    public static final int tv_machine_item_fault_record = 2131299740;

    public static final int tv_machine_item_pre_flight_check = 2131299741;

    public static final int tv_machine_no_pre_flight_check_detail = 2131299742;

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

    public static final int tv_msg = 2131299775;

    public static final int tv_msg1 = 2131299776;

    public static final int tv_msg2 = 2131299777;

    public static final int tv_musice_name = 2131299778;

    public static final int tv_my_weather = 2131299779;

    public static final int tv_mycollect_time = 2131299780;

    public static final int tv_naip_data_sync = 2131299781;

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

    public static final int tv_update_close = 2131299999;

    /**
     * From this field on the values pass 2131300000. They stay positive and within int range.
     */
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
     * tvtitle comes after every tv_ name because 't' has a larger character code than '_'.
     * Likewise, txt follows tvtitle because 'x' is greater than 'v'.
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

    /**
     * typeRootView sorts ahead of type_16_9 because 'R' has a smaller character code than '_'.
     * Sorting here follows character codes, not word boundaries.
     */
    public static final int typeRootView = 2131300036;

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

    /**
     * unLockHeadView and unlockHeadView_ScrollView are distinct names with distinct values,
     * 2131300050 and 2131300063. The capital 'L' places the first one before unchecked, while the
     * second sorts after unlabeled.
     */
    public static final int unLockHeadView = 2131300050;

    public static final int unchecked = 2131300051;

    public static final int underLine = 2131300052;

    public static final int unenforceableRootView = 2131300053;

    public static final int uniform = 2131300054;

    public static final int unitRadioGroup = 2131300055;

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
     * viewPager (2131300093) and viewpager (2131300110) are likewise separate constants that
     * differ only in case. They are not interchangeable, even though their names read the same.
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

    public static final int view_tree_lifecycle_owner = 2131300104;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131300105;

    public static final int view_tree_saved_state_registry_owner = 2131300106;

    public static final int view_tree_view_model_store_owner = 2131300107;

    public static final int viewfinderView = 2131300108;

    public static final int viewpage_preimage = 2131300109;

    public static final int viewpager = 2131300110;

    public static final int visibility = 2131300111;

    public static final int visible = 2131300112;

    public static final int visible_removing_fragment_view_tag = 2131300113;

    public static final int volume_of_traffic = 2131300114;

    public static final int vp_image = 2131300115;

    public static final int vp_month = 2131300116;

    public static final int vp_week = 2131300117;

    public static final int vs_flight_map = 2131300118;

    public static final int vv_divider = 2131300119;

    public static final int weather_layout = 2131300120;

    /**
     * webView and webview differ only in letter case and hold different values, 2131300121 and
     * 2131300122. Java names are case-sensitive, so using the wrong spelling still compiles but
     * refers to a different id.
     */
    public static final int webView = 2131300121;

    /**
     * Any lookup from one of these numbers back to a name is unambiguous: no two fields share a
     * value, so each number maps to at most one field.
     */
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

    public static final int xpopup_divider = 2131300138;

    public static final int xpopup_divider1 = 2131300139;

    public static final int xpopup_divider2 = 2131300140;

    public static final int year = 2131300141;

    public static final int zh_lamplight = 2131300142;

    public static final int zh_lamplight_title = 2131300143;

    public static final int ziv_zoom_image = 2131300144;

    /**
     * This is the highest value in the class. 2147483647 − 2131300145 = 16183502, so it sits about
     * 16.2 million below Integer.MAX_VALUE, and every value here fits in a signed 32-bit int
     * without overflow.
     */
    public static final int zoom = 2131300145;
}
