/*
 * Holds int identifiers for the appcompat string resources as static final fields on a class that
 * cannot be instantiated. Fields given a value in their declaration are compile-time constants,
 * which the Java compiler copies into any code that references them. The other fields are blank
 * finals set by the static initializer and read from this class at run time. The values rise by
 * one in name order, except search_menu_title.
 */
package androidx.appcompat;

public final class R$string{

  /**
   * Private so that no instance can be made; the class only carries static fields.
   */
  private R$string() {}
  /**
   * For example, this field is 2131886161, and the next name, abc_action_bar_up_description, gets
   * 2131886162 in the static block.
   */
  public static final int abc_action_bar_home_description = 2131886161;
  /**
   * A blank final must be assigned exactly once in the static block, or compilation fails.
   */
  public static final int abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description = 2131886163;
  public static final int abc_action_mode_done = 2131886164;
  public static final int abc_activity_chooser_view_see_all;
  public static final int abc_activitychooserview_choose_application;
  public static final int abc_capital_off;
  public static final int abc_capital_on;
  public static final int abc_menu_alt_shortcut_label;
  public static final int abc_menu_ctrl_shortcut_label;
  public static final int abc_menu_delete_shortcut_label;
  public static final int abc_menu_enter_shortcut_label;
  public static final int abc_menu_function_shortcut_label;
  public static final int abc_menu_meta_shortcut_label;
  public static final int abc_menu_shift_shortcut_label;
  public static final int abc_menu_space_shortcut_label;
  public static final int abc_menu_sym_shortcut_label;
  public static final int abc_prepend_shortcut_label;
  public static final int abc_search_hint = 2131886179;
  public static final int abc_searchview_description_clear = 2131886180;
  public static final int abc_searchview_description_query = 2131886181;
  public static final int abc_searchview_description_search;
  public static final int abc_searchview_description_submit = 2131886183;
  public static final int abc_searchview_description_voice = 2131886184;
  public static final int abc_shareactionprovider_share_with;
  public static final int abc_shareactionprovider_share_with_application;
  public static final int abc_toolbar_collapse_description = 2131886187;
  /**
   * This value lies outside the consecutive run that the abc_ fields use.
   */
  public static final int search_menu_title = 2131886939;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Reading any of these fields first triggers class initialization, so this block has already
    // run before a value is seen.
    abc_action_bar_up_description = 2131886162;
    abc_activity_chooser_view_see_all = 2131886165;
    abc_activitychooserview_choose_application = 2131886166;
    abc_capital_off = 2131886167;
    abc_capital_on = 2131886168;
    abc_menu_alt_shortcut_label = 2131886169;
    abc_menu_ctrl_shortcut_label = 2131886170;
    abc_menu_delete_shortcut_label = 2131886171;
    abc_menu_enter_shortcut_label = 2131886172;
    abc_menu_function_shortcut_label = 2131886173;
    abc_menu_meta_shortcut_label = 2131886174;
    abc_menu_shift_shortcut_label = 2131886175;
    abc_menu_space_shortcut_label = 2131886176;
    abc_menu_sym_shortcut_label = 2131886177;
    abc_prepend_shortcut_label = 2131886178;
    abc_searchview_description_search = 2131886182;
    abc_shareactionprovider_share_with = 2131886185;
    // Its value, 2131886186, is one below abc_toolbar_collapse_description (2131886187), which
    // ends the run.
    abc_shareactionprovider_share_with_application = 2131886186;
  }

}
