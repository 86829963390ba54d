/*
 * Member-injection hook that ScreenFragmentBase.inject casts the fragment component to.
 */
package app.main.nav;

public interface SearchScreenInjector {
  void inject(MainSearchFragment mainSearchFragment);
}
