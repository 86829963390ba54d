/*
 * Holds static integer identifiers for four plural resources, exposed as constants with no
 * behavior.
 */
package com.capgemini.oscar;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 0x7f110000;

  public static final int exo_controls_rewind_by_amount_description = 0x7f110001;

  public static final int industries_path_forward_cta = 0x7f110002;

  public static final int mtrl_badge_content_description = 0x7f110003;

  /**
   * Private, so no instance can be made.
   */
  private R$plurals() {
  }
}
