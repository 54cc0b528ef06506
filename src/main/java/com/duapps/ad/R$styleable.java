/*
 * Holds arrays of attribute identifiers for three attribute groups, plus index constants giving
 * each attribute's position in the array named by the constant's prefix.
 */
package com.duapps.ad;

public final class R$styleable
{
  /**
   * The three constants below map adSize, adSizes and adUnitId to positions 0, 1 and 2 of this
   * array.
   */
  public static final int[] AdsAttrs = { 2130772049, 2130772050, 2130772051 };

  public static final int AdsAttrs_adSize = 0;

  public static final int AdsAttrs_adSizes = 1;

  public static final int AdsAttrs_adUnitId = 2;

  public static final int[] Arc = { 2130772181, 2130772182 };

  public static final int Arc_ArcColor = 0;

  public static final int Arc_ArcLevel = 1;

  /**
   * The fifteen index constants below cover positions 0 to 14 once each but are listed
   * alphabetically, so angle, for example, is 6 and selects the seventh entry.
   */
  public static final int[] ShimmerLJYFrameLayout = { 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361, 2130772362, 2130772363, 2130772364 };

  public static final int ShimmerLJYFrameLayout_angle = 6;

  public static final int ShimmerLJYFrameLayout_auto_start = 0;

  public static final int ShimmerLJYFrameLayout_base_alpha = 1;

  public static final int ShimmerLJYFrameLayout_dropoff = 7;

  public static final int ShimmerLJYFrameLayout_duration = 2;

  public static final int ShimmerLJYFrameLayout_fixed_height = 9;

  public static final int ShimmerLJYFrameLayout_fixed_width = 8;

  public static final int ShimmerLJYFrameLayout_intensity = 10;

  public static final int ShimmerLJYFrameLayout_relative_height = 12;

  public static final int ShimmerLJYFrameLayout_relative_width = 11;

  public static final int ShimmerLJYFrameLayout_repeat_count = 3;

  public static final int ShimmerLJYFrameLayout_repeat_delay = 4;

  public static final int ShimmerLJYFrameLayout_repeat_mode = 5;

  public static final int ShimmerLJYFrameLayout_shape = 13;

  public static final int ShimmerLJYFrameLayout_tilt = 14;
}
