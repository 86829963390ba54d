/*
 * Contract the component implements so inject can fill a PerfectMatchResultFragment.
 */
package app.perfectmatch.result;

public interface ResultFragmentInjector {
  void injectFragment(PerfectMatchResultFragment perfectMatchResultFragment);
}
