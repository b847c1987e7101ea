/*
 * Maps drawable resource names to the int IDs the Android resource system uses to find images,
 * selectors and animated drawables, so code can pass a named constant to calls that load a
 * drawable. Every member is a public static final int set from a literal, and the class holds no
 * other state, so nothing depends on call order. The values rise strictly in declaration order and
 * all share the upper half 0x7f08, which fits Android's ID layout where the top byte marks the
 * package and the next byte marks the resource type.
 */
package com.lxj.xpopup;

public final class R$drawable {
  /**
   * Each field is a static final primitive set from a constant expression, so Java treats it as a
   * compile-time constant and copies the value into every class that reads it; a caller compiled
   * against an older value keeps that value until the caller is recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0800d1;

  public static final int abc_action_bar_item_background_material = 0x7f0800d2;

  public static final int abc_btn_borderless_material = 0x7f0800d3;

  public static final int abc_btn_check_material = 0x7f0800d4;

  public static final int abc_btn_check_material_anim = 0x7f0800d5;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800d6;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800d7;

  public static final int abc_btn_colored_material = 0x7f0800d8;

  public static final int abc_btn_default_mtrl_shape = 0x7f0800d9;

  public static final int abc_btn_radio_material = 0x7f0800da;

  public static final int abc_btn_radio_material_anim = 0x7f0800db;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800dc;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800dd;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800de;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800df;

  public static final int abc_cab_background_internal_bg = 0x7f0800e0;

  public static final int abc_cab_background_top_material = 0x7f0800e1;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800e2;

  public static final int abc_control_background_material = 0x7f0800e3;

  public static final int abc_dialog_material_background = 0x7f0800e4;

  public static final int abc_edit_text_material = 0x7f0800e5;

  public static final int abc_ic_ab_back_material = 0x7f0800e6;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800e7;

  public static final int abc_ic_clear_material = 0x7f0800e8;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800e9;

  public static final int abc_ic_go_search_api_material = 0x7f0800ea;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800eb;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800ec;

  public static final int abc_ic_menu_overflow_material = 0x7f0800ed;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800ee;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800ef;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800f0;

  public static final int abc_ic_search_api_material = 0x7f0800f1;

  public static final int abc_ic_voice_search_api_material = 0x7f0800f2;

  public static final int abc_item_background_holo_dark = 0x7f0800f3;

  public static final int abc_item_background_holo_light = 0x7f0800f4;

  public static final int abc_list_divider_material = 0x7f0800f5;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800f6;

  public static final int abc_list_focused_holo = 0x7f0800f7;

  public static final int abc_list_longpressed_holo = 0x7f0800f8;

  public static final int abc_list_pressed_holo_dark = 0x7f0800f9;

  public static final int abc_list_pressed_holo_light = 0x7f0800fa;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800fb;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800fc;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800fd;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800fe;

  public static final int abc_list_selector_holo_dark = 0x7f0800ff;

  /**
   * The entry part is the low 16 bits, so going from 0x7f0800ff on the line above to 0x7f080100
   * here simply carries into the next byte and stays inside the same 0x7f08 range.
   */
  public static final int abc_list_selector_holo_light = 0x7f080100;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080101;

  public static final int abc_popup_background_mtrl_mult = 0x7f080102;

  public static final int abc_ratingbar_indicator_material = 0x7f080103;

  public static final int abc_ratingbar_material = 0x7f080104;

  public static final int abc_ratingbar_small_material = 0x7f080105;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080106;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080107;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080108;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080109;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08010a;

  public static final int abc_seekbar_thumb_material = 0x7f08010b;

  public static final int abc_seekbar_tick_mark_material = 0x7f08010c;

  public static final int abc_seekbar_track_material = 0x7f08010d;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08010e;

  public static final int abc_spinner_textfield_background_material = 0x7f08010f;

  public static final int abc_star_black_48dp = 0x7f080110;

  public static final int abc_star_half_black_48dp = 0x7f080111;

  public static final int abc_switch_thumb_material = 0x7f080112;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080113;

  public static final int abc_tab_indicator_material = 0x7f080114;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080115;

  public static final int abc_text_cursor_material = 0x7f080116;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080117;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080118;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080119;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08011a;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08011b;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08011c;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08011d;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08011e;

  public static final int abc_textfield_search_material = 0x7f08011f;

  /**
   * This is the last of the contiguous abc_ run: from 0x7f0800d1 up to 0x7f080120 every value is
   * used, giving 80 consecutive IDs.
   */
  public static final int abc_vector_test = 0x7f080120;

  /**
   * IDs jump here: abc_vector_test is 0x7f080120 and this is 0x7f08013c, a gap of 0x1c (28), so
   * adding one to an ID does not reach the next constant; look values up by field name rather than
   * by offset.
   */
  public static final int avd_hide_password = 0x7f08013c;

  public static final int avd_show_password = 0x7f08013d;

  /**
   * These four IDs are adjacent (0x7f080187 to 0x7f08018a), but the next run starts at 0x7f08018d,
   * skipping two values.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080187;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080188;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080189;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08018a;

  public static final int btn_radio_off_mtrl = 0x7f08018d;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08018e;

  public static final int btn_radio_on_mtrl = 0x7f08018f;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080190;

  /**
   * The five design_ IDs run without gaps from 0x7f08020f to 0x7f080213.
   */
  public static final int design_fab_background = 0x7f08020f;

  public static final int design_ic_visibility = 0x7f080210;

  public static final int design_ic_visibility_off = 0x7f080211;

  public static final int design_password_eye = 0x7f080212;

  public static final int design_snackbar_background = 0x7f080213;

  /**
   * ic_clock_black_24dp at 0x7f0802cf and ic_keyboard_black_24dp at 0x7f0802ed are 0x1e (30)
   * apart, another case where neighbouring fields are not neighbouring IDs.
   */
  public static final int ic_clock_black_24dp = 0x7f0802cf;

  public static final int ic_keyboard_black_24dp = 0x7f0802ed;

  public static final int ic_mtrl_checked_circle = 0x7f080301;

  public static final int ic_mtrl_chip_checked_black = 0x7f080302;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080303;

  public static final int ic_mtrl_chip_close_circle = 0x7f080304;

  /**
   * From here to material_ic_menu_arrow_up_black_24dp the ten IDs are consecutive, 0x7f0803c2
   * through 0x7f0803cb.
   */
  public static final int material_cursor_drawable = 0x7f0803c2;

  public static final int material_ic_calendar_black_24dp = 0x7f0803c3;

  public static final int material_ic_clear_black_24dp = 0x7f0803c4;

  public static final int material_ic_edit_black_24dp = 0x7f0803c5;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803c6;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803c7;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803c8;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803c9;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803ca;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803cb;

  public static final int mtrl_dialog_background = 0x7f0803e2;

  public static final int mtrl_dropdown_arrow = 0x7f0803e3;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0803e4;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0803e5;

  public static final int mtrl_ic_cancel = 0x7f0803e6;

  /**
   * mtrl_ic_cancel is 0x7f0803e6 and this is 0x7f0803ea, so three values lie between them that no
   * field here names.
   */
  public static final int mtrl_ic_error = 0x7f0803ea;

  public static final int mtrl_navigation_bar_item_background = 0x7f0803ec;

  public static final int mtrl_popupmenu_background = 0x7f0803ed;

  public static final int mtrl_tabs_default_indicator = 0x7f0803fb;

  public static final int navigation_empty_icon = 0x7f0803fe;

  /**
   * The IDs from here through notification_icon_background are consecutive (0x7f080404 to
   * 0x7f08040b); notification_template_icon_bg then skips 0x7f08040c and lands on 0x7f08040d.
   */
  public static final int notification_action_background = 0x7f080404;

  public static final int notification_bg = 0x7f080405;

  public static final int notification_bg_low = 0x7f080406;

  public static final int notification_bg_low_normal = 0x7f080407;

  public static final int notification_bg_low_pressed = 0x7f080408;

  public static final int notification_bg_normal = 0x7f080409;

  public static final int notification_bg_normal_pressed = 0x7f08040a;

  public static final int notification_icon_background = 0x7f08040b;

  public static final int notification_template_icon_bg = 0x7f08040d;

  public static final int notification_template_icon_low_bg = 0x7f08040e;

  public static final int notification_tile_bg = 0x7f08040f;

  public static final int notify_panel_notification_icon_bg = 0x7f080410;

  /**
   * These two are the largest values in the table, 0x7f080557 and 0x7f080558; because values grow
   * in declaration order, comparing two IDs numerically ranks them the same way as their position
   * in this list.
   */
  public static final int tooltip_frame_dark = 0x7f080557;

  public static final int tooltip_frame_light = 0x7f080558;

  /**
   * The class only groups constants; with the class final and its sole constructor private and
   * empty, no other code can instantiate it or subclass it.
   */
  private R$drawable() {
  }
}
