/*
 * Holds integer resource IDs for named colours; each is a compile-time constant, so Java inlines
 * its value into any class that reads it.
 */
package com.hs.crystal;

public final class R$color {
  /**
   * 2131099688 is 0x7F060028, giving type byte 0x06; entries rise with name order, up to white50
   * at 0x7F060299.
   */
  public static final int black = 2131099688;

  /**
   * The hex-like suffix is part of the name only; the ID number itself encodes no colour.
   */
  public static final int color_333333 = 2131099705;

  public static final int color_41B263 = 2131099706;

  public static final int color_43BB68 = 2131099707;

  public static final int color_4CBE8B = 2131099708;

  public static final int color_50807E = 2131099709;

  public static final int color_5494FE = 2131099710;

  public static final int color_666666 = 2131099711;

  public static final int color_CCCCCC = 2131099712;

  public static final int color_E3FFEF = 2131099713;

  public static final int color_E5E5E5 = 2131099714;

  public static final int color_E6832D = 2131099715;

  public static final int color_FF7511 = 2131099716;

  public static final int color_f8f8f8 = 2131099717;

  public static final int purple_200 = 2131100291;

  public static final int purple_500 = 2131100292;

  public static final int purple_700 = 2131100293;

  public static final int teal_200 = 2131100306;

  public static final int teal_700 = 2131100307;

  public static final int transparent = 2131100310;

  public static final int txt_select_appraise = 2131100311;

  public static final int white = 2131100312;

  public static final int white50 = 2131100313;

  private R$color() {}
}
