/*
 * Writes a NavViewModel into a MoreNavigationFragment's nav field.
 */
package app.main.more;

import app.main.nav.NavViewModel;

public final class SearchFragmentInjector {
  public static void setFragmentDependency(MoreNavigationFragment instance, NavViewModel navigator) {
    instance.nav = navigator;
  }
}
