/*
 * Contract the component implements so inject can fill a ReasonFragment.
 */
package app.perfectmatch.reason;

public interface ReasonFragmentInjector {
  void injectFragment(ReasonFragment reasonFragment);
}
