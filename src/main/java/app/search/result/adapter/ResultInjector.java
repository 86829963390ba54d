/*
 * ResultFragmentBase.inject casts the fragment component to this interface to inject a
 * ResultFragment.
 */
package app.search.result.adapter;

public interface ResultInjector {
  void inject(ResultFragment resultFragment);
}
