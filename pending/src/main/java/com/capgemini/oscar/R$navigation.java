/*
 * Holds static integer identifiers for two navigation graphs.
 */
package com.capgemini.oscar;

public final class R$navigation {
  public static final int on_boarding_nav_graph = 0x7f100000;

  public static final int submit_win_nav_graph = 0x7f100001;

  private R$navigation() {
  }
}
