/*
 * Holds integer IDs of layout resources, which code passes to setContentView or an inflater to
 * build screens, dialogs, list items, an ad view and a custom toast. Names group them by prefix:
 * activity_, dialog_ and item_.
 */
package com.hs.crystal;

public final class R$layout {
  /**
   * 2131492909 is 0x7F0C002D, so layout IDs carry type byte 0x0C; activity_auto_connect is entry
   * 0x2D.
   */
  public static final int activity_auto_connect = 2131492909;

  public static final int activity_choose_server = 2131492910;

  public static final int activity_connect_cancel = 2131492911;

  public static final int activity_connect_fail = 2131492912;

  public static final int activity_connect_success = 2131492913;

  public static final int activity_connect_success_no_us = 2131492914;

  public static final int activity_hot_start = 2131492915;

  public static final int activity_index = 2131492916;

  public static final int activity_main = 2131492917;

  public static final int activity_privacy_policy = 2131492918;

  public static final int activity_settings = 2131492919;

  public static final int activity_start_index = 2131492920;

  public static final int activity_vpn_map_info = 2131492921;

  public static final int activity_vpn_protocol = 2131492922;

  public static final int activity_web_view = 2131492923;

  public static final int ad_native_layout = 2131492924;

  /**
   * custom_toast jumps to entry 0x47 from ad_native_layout at 0x3C, so layout IDs have gaps and
   * are never to be derived by offset.
   */
  public static final int custom_toast = 2131492935;

  public static final int dialog_choose_server = 2131492951;

  public static final int dialog_confirm_copy_userid = 2131492952;

  public static final int dialog_confirm_exit = 2131492953;

  public static final int dialog_confirm_sure = 2131492954;

  public static final int dialog_loading = 2131492955;

  public static final int item_choose_server = 2131492957;

  public static final int item_settings = 2131492958;

  public static final int item_vpn_map_info = 2131492959;

  private R$layout() {}
}
