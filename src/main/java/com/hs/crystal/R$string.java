/*
 * Holds integer IDs of string resources: interface text, dialog labels, privacy-policy text and
 * several service configuration entries such as API keys, app IDs and a sender ID. The constants
 * hold only IDs; the text is read at run time through the resource API, for example getString.
 */
package com.hs.crystal;

public final class R$string {
  /**
   * 2131820598 is 0x7F110036, type byte 0x11; the release and test IDs here are adjacent entries
   * 0x36 and 0x37.
   */
  public static final int admob_id_release = 2131820598;

  public static final int admob_id_test = 2131820599;

  public static final int app_name = 2131820610;

  public static final int appraise_tip_txt = 2131820614;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820687;

  public static final int connect_privacy_txt = 2131820736;

  public static final int default_web_client_id = 2131820776;

  public static final int dialog_confirm_exit_txt = 2131820784;

  public static final int dialog_confirm_sure_txt = 2131820785;

  public static final int dialog_copy = 2131820786;

  public static final int dialog_exit = 2131820787;

  public static final int dialog_sure = 2131820788;

  public static final int dialog_your_user_id = 2131820789;

  public static final int facebook_id = 2131820829;

  public static final int facebook_token = 2131820830;

  public static final int feedback_tip = 2131820862;

  public static final int gcm_defaultSenderId = 2131820874;

  public static final int google_api_key = 2131820879;

  public static final int google_app_id = 2131820880;

  public static final int google_crash_reporting_api_key = 2131820881;

  public static final int google_storage_bucket = 2131820882;

  public static final int privacy_policy_content_txt = 2131821121;

  public static final int project_id = 2131821125;

  public static final int reconnect_suggest = 2131821147;

  public static final int suggest_tip_txt = 2131821243;

  /**
   * The four status texts sit at consecutive IDs 0x7F1102EF to 0x7F1102F2, but each is best
   * reached by its own name rather than by adding to the first.
   */
  public static final int vpn_connect_status_txt_1 = 2131821295;

  public static final int vpn_connect_status_txt_2 = 2131821296;

  public static final int vpn_connect_status_txt_3 = 2131821297;

  public static final int vpn_connect_status_txt_4 = 2131821298;

  public static final int vpn_info_net_status_txt = 2131821301;

  public static final int vpn_info_net_status_txt2 = 2131821302;

  public static final int vpn_info_tip_txt = 2131821303;

  public static final int vpn_server = 2131821306;

  public static final int vpn_server_txt = 2131821307;

  private R$string() {}
}
