/*
 * Member-injection hook that SearchFragmentBase.inject casts the fragment component to.
 */
package app.main.nav;

public interface SearchFragmentInjector {
  void inject(MainNavFragment mainNavFragment);
}
