/*
 * Holds integer resource IDs for drawables used as backgrounds, icons, selectors and a progress
 * bar, so layouts and code can set images and backgrounds by name. Every value shares type byte
 * 0x08 under package byte 0x7F, and the private constructor keeps the class from being
 * instantiated.
 */
package com.hs.crystal;

public final class R$drawable {
  /**
   * 2131230838 is 0x7F080076, so bg_ad_install is entry 0x76 of the drawable type.
   */
  public static final int bg_ad_install = 2131230838;

  public static final int bg_ad_install_t = 2131230839;

  public static final int bg_ad_install_w = 2131230840;

  public static final int bg_appraise_txt1 = 2131230841;

  public static final int bg_appraise_txt2 = 2131230842;

  public static final int bg_connect_confirm = 2131230843;

  public static final int bg_connect_tip_title = 2131230844;

  public static final int bg_connect_tip_title2 = 2131230845;

  public static final int bg_custom_toast = 2131230846;

  public static final int bg_dialog = 2131230847;

  public static final int bg_dialog_cancel = 2131230848;

  public static final int bg_dialog_sure = 2131230849;

  public static final int bg_go_it_txt = 2131230850;

  public static final int bg_privacy_policy = 2131230851;

  public static final int bg_suggest = 2131230852;

  public static final int bg_vpn_info = 2131230853;

  public static final int bg_vpn_info_net_status = 2131230854;

  public static final int bg_vpn_info_net_status2 = 2131230855;

  public static final int bg_vpn_info_select1 = 2131230856;

  public static final int bg_vpn_info_select2 = 2131230857;

  public static final int bg_vpn_line_v = 2131230858;

  /**
   * The jump from 2131230858 to 2131230916 shows entries are not contiguous, so code must not
   * derive one drawable ID by adding to another.
   */
  public static final int ic_baseline_close_24 = 2131230916;

  public static final int ic_launcher_background = 2131230923;

  public static final int icon_back = 2131230936;

  public static final int icon_black_back = 2131230937;

  public static final int icon_copy_success = 2131230938;

  public static final int icon_dialog_cancel = 2131230939;

  public static final int icon_home_close_connect = 2131230940;

  public static final int icon_home_tip = 2131230941;

  public static final int icon_home_you = 2131230942;

  public static final int icon_link_dian = 2131230943;

  public static final int icon_refresh = 2131230944;

  public static final int icon_select = 2131230945;

  public static final int icon_settings_you = 2131230946;

  public static final int icon_success_cool = 2131230947;

  public static final int icon_success_you = 2131230948;

  public static final int icon_un_select = 2131230949;

  public static final int progress_bar = 2131231027;

  public static final int select_link_dian = 2131231028;

  /**
   * The selector_ entries are plain drawable IDs like the rest; whatever states they switch on
   * lives in the resource, not in this number.
   */
  public static final int selector_appraise_txt = 2131231029;

  public static final int selector_connect_fail_bg = 2131231030;

  public static final int selector_connect_fail_title_bg = 2131231031;

  public static final int selector_settings_icon = 2131231032;

  public static final int selector_vpn_info = 2131231033;

  /**
   * us, at 0x7F08013D, is the highest drawable ID here and the last name in sort order.
   */
  public static final int us = 2131231037;

  private R$drawable() {}
}
