/*
 * Static setter that writes a NavViewModel straight into a MainNavFragment's nav field.
 */
package app.main.nav;

public final class SearchFragmentFieldInjector {
  public static void setNavViewModel(MainNavFragment comp, NavViewModel navViewModel) {
    comp.nav = navViewModel;
  }
}
