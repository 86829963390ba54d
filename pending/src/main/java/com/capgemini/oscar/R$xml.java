/*
 * Holds static integer identifiers for XML resources, including a badge definition and its gravity
 * and offset variants, with values running consecutively from the first constant.
 */
package com.capgemini.oscar;

public final class R$xml {
  public static final int image_share_filepaths = 0x7f160000;
  public static final int network_security_config = 0x7f160001;
  public static final int provider_paths = 0x7f160002;
  public static final int standalone_badge = 0x7f160003;
    /**
     *  Bottom end.
     */
  public static final int standalone_badge_gravity_bottom_end = 0x7f160004;
    /**
     *  Bottom start.
     */
  public static final int standalone_badge_gravity_bottom_start = 0x7f160005;
    /**
     *  Top start.
     */
  public static final int standalone_badge_gravity_top_start = 0x7f160006;
  public static final int standalone_badge_offset = 0x7f160007;

  /**
   * Private so the class serves only as a holder of constants.
   */
  private R$xml() {
  }
}
