/*
 * Holds integer IDs for four themes and dialog styles; Theme_Crystal is 0x7F12020E, type byte
 * 0x12.
 */
package com.hs.crystal;

public final class R$style {
  public static final int Theme_Crystal = 2131886606;

  public static final int Theme_StartIndex = 2131886685;

  public static final int blinkt_alertDialog = 2131887153;

  public static final int blinkt_dialog = 2131887154;

  private R$style() {}
}
