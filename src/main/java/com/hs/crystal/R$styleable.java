/*
 * Groups attribute IDs into one ascending array per custom view and gives each attribute its index
 * in that array; an array goes to obtainStyledAttributes, and the returned TypedArray is read at
 * these indices.
 */
package com.hs.crystal;

public final class R$styleable {
  /**
   * Index 0 holds 16843015, which is 0x01010107: a framework attribute with package byte 0x01,
   * which sorts before the 0x7F app attributes.
   */
  public static final int CompoundButton_android_button = 0;

  public static final int CompoundButton_buttonCompat = 1;

  public static final int CompoundButton_buttonTint = 2;

  public static final int CompoundButton_buttonTintMode = 3;

  public static final int CompoundButton_checked = 4;

  /**
   * Each index matches a position in its array: RoundFrameLayout_rd_radius is 2, and
   * RoundFrameLayout[2] is 2130969460, the same value as R$attr.rd_radius.
   */
  public static final int RoundFrameLayout_rd_bottom_left_radius = 0;

  public static final int RoundFrameLayout_rd_bottom_right_radius = 1;

  public static final int RoundFrameLayout_rd_radius = 2;

  public static final int RoundFrameLayout_rd_top_left_radius = 3;

  public static final int RoundFrameLayout_rd_top_right_radius = 4;

  public static final int RoundImageViews_border_color = 0;

  public static final int RoundImageViews_border_width = 1;

  public static final int RoundImageViews_corner_radius = 2;

  public static final int RoundImageViews_leftBottom_corner_radius = 3;

  public static final int RoundImageViews_leftTop_corner_radius = 4;

  public static final int RoundImageViews_rightBottom_corner_radius = 5;

  public static final int RoundImageViews_rightTop_corner_radius = 6;

  public static final int RoundImageViews_types = 7;

  public static final int SwitchButton_buttonColor = 0;

  public static final int[] CompoundButton = new int[] {
      16843015, 2130968707, 2130968717, 2130968718, 2130968743
    };

  public static final int[] RoundFrameLayout = new int[] {
      2130969458, 2130969459, 2130969460, 2130969461, 2130969462
    };

  /**
   * Reordering these values without updating the RoundImageViews_ indices would make index 7,
   * types, read a different attribute.
   */
  public static final int[] RoundImageViews = new int[] {
      2130968680, 2130968681, 2130968902, 2130969240, 2130969241, 2130969474, 2130969475,
      2130969750
    };

  public static final int[] SwitchButton = new int[] {
      2130968706
    };

  private R$styleable() {}
}
