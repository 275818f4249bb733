/*
 * Holds integer IDs of mipmap images: connection-state pictures, launcher icons, backgrounds, and
 * one icon per country or region named after it, such as icon_japan.
 */
package com.hs.crystal;

public final class R$mipmap {
  /**
   * 2131623936 is 0x7F0E0000: type byte 0x0E and entry 0, the first mipmap; c_connect through
   * c_start_index take entries 1 to 7.
   */
  public static final int c_cancel = 2131623936;

  public static final int c_connect = 2131623937;

  public static final int c_connect_bg = 2131623938;

  public static final int c_connecting = 2131623939;

  public static final int c_connecting_bg = 2131623940;

  public static final int c_disconnected = 2131623941;

  public static final int c_disconnecting = 2131623942;

  public static final int c_start_index = 2131623943;

  /**
   * ic_launcher and ic_launcher_round are separate IDs, entries 8 and 9, so each must be
   * referenced by its own name.
   */
  public static final int ic_launcher = 2131623944;

  public static final int ic_launcher_round = 2131623945;

  /**
   * The country icons are ordinary IDs interleaved alphabetically with entries such as icon_bg and
   * icon_map, so their values do not form a block to iterate over.
   */
  public static final int icon_australia = 2131623946;

  public static final int icon_bg = 2131623947;

  public static final int icon_britain = 2131623948;

  public static final int icon_canada = 2131623949;

  public static final int icon_connect_fail = 2131623950;

  public static final int icon_copy_bg = 2131623951;

  public static final int icon_france = 2131623952;

  public static final int icon_germany = 2131623953;

  public static final int icon_home_baoshi = 2131623954;

  public static final int icon_home_bg = 2131623955;

  public static final int icon_hong_kong = 2131623956;

  public static final int icon_italy = 2131623957;

  public static final int icon_japan = 2131623958;

  public static final int icon_map = 2131623959;

  public static final int icon_netherlands = 2131623960;

  public static final int icon_settings = 2131623961;

  public static final int icon_singapore = 2131623962;

  public static final int icon_spain = 2131623963;

  public static final int icon_success_bg = 2131623964;

  public static final int icon_suggest = 2131623965;

  public static final int icon_switzerland = 2131623966;

  public static final int icon_touch_c = 2131623967;

  public static final int icon_united_states = 2131623968;

  private R$mipmap() {}
}
