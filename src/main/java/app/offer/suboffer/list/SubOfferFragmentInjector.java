/*
 * The fragment component must implement this for BaseSubOfferFragment.inject to cast and call it.
 */
package app.offer.suboffer.list;

public interface SubOfferFragmentInjector {
	void inject(SubOfferFragment subOfferFragment);
}
