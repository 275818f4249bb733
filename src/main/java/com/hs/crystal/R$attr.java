/*
 * Maps each custom view attribute name to its integer resource ID; the same numbers reappear, in
 * ascending order, in the R$styleable arrays.
 */
package com.hs.crystal;

public final class R$attr {
  /**
   * 2130968680 is 0x7F040068: package byte 0x7F, type byte 0x04 shared by every attribute here,
   * and entry 0x0068.
   */
  public static final int border_color = 2130968680;

  public static final int border_width = 2130968681;

  public static final int buttonColor = 2130968706;

  public static final int checked = 2130968743;

  public static final int corner_radius = 2130968902;

  public static final int leftBottom_corner_radius = 2130969240;

  public static final int leftTop_corner_radius = 2130969241;

  public static final int rd_bottom_left_radius = 2130969458;

  public static final int rd_bottom_right_radius = 2130969459;

  public static final int rd_radius = 2130969460;

  public static final int rd_top_left_radius = 2130969461;

  public static final int rd_top_right_radius = 2130969462;

  public static final int rightBottom_corner_radius = 2130969474;

  public static final int rightTop_corner_radius = 2130969475;

  public static final int types = 2130969750;

  private R$attr() {}
}
