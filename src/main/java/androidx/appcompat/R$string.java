/*
 * Holds integer identifiers for string resources used by the action bar, menu shortcut labels,
 * search view and share provider, as static final fields. Some fields take constant initializers.
 * The rest are blank finals that the static block fills in when the class is first initialized.
 * Callers only read these fields, and nothing changes them after class initialization.
 */
package androidx.appcompat;

public final class R$string {
  public static final int abc_action_bar_home_description = 2131820563;
  
  /**
   * Blank final with no initializer, so the static block must assign it exactly once. It is not a
   * constant variable, so readers fetch it at run time instead of inlining the number.
   */
  public static final int abc_action_bar_up_description;
  
  public static final int abc_action_menu_overflow_description = 2131820565;
  
  public static final int abc_action_mode_done = 2131820566;
  
  public static final int abc_activity_chooser_view_see_all;
  
  public static final int abc_activitychooserview_choose_application = 2131820568;
  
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
  
  public static final int abc_search_hint = 2131820581;
  
  public static final int abc_searchview_description_clear = 2131820582;
  
  public static final int abc_searchview_description_query = 2131820583;
  
  public static final int abc_searchview_description_search;
  
  public static final int abc_searchview_description_submit = 2131820585;
  
  public static final int abc_searchview_description_voice = 2131820586;
  
  public static final int abc_shareactionprovider_share_with = 2131820587;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820588;
  
  public static final int abc_toolbar_collapse_description = 2131820589;
  
  public static final int search_menu_title = 2131821187;
  
  static {
    // The order of these assignments has no effect, because each blank final gets its single value
    // before outside code can read it.
    abc_action_bar_up_description = 2131820564;
    abc_activity_chooser_view_see_all = 2131820567;
    abc_capital_on = 2131820570;
    abc_capital_off = 2131820569;
    abc_menu_meta_shortcut_label = 2131820576;
    abc_menu_ctrl_shortcut_label = 2131820572;
    abc_menu_alt_shortcut_label = 2131820571;
    abc_menu_shift_shortcut_label = 2131820577;
    abc_menu_sym_shortcut_label = 2131820579;
    abc_menu_function_shortcut_label = 2131820575;
    abc_menu_space_shortcut_label = 2131820578;
    abc_menu_enter_shortcut_label = 2131820574;
    abc_menu_delete_shortcut_label = 2131820573;
    abc_prepend_shortcut_label = 2131820580;
    abc_searchview_description_search = 2131820584;
  }
  
  /**
   * The private constructor blocks instantiation.
   */
  private R$string() {}
}
