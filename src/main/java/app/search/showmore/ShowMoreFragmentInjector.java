/*
 * ShowMoreFragmentBase.inject casts the fragment component to this interface to inject a
 * ShowMoreFragment.
 */
package app.search.showmore;

public interface ShowMoreFragmentInjector {
  void inject(ShowMoreFragment showMoreFragment);
}
