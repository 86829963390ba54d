/*
 * Holds one static integer identifier for a transition resource, with no instances possible.
 */
package com.capgemini.oscar;

public final class R$transition {
  public static final int search_to_result_animation = 0x7f150000;

  private R$transition() {
  }
}
