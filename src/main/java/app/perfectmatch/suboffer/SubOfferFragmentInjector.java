/*
 * Contract the component implements so inject can fill a SubOfferFragment.
 */
package app.perfectmatch.suboffer;

public interface SubOfferFragmentInjector {
  void injectFragment(SubOfferFragment subOfferFragment);
}
