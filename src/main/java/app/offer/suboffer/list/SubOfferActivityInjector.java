/*
 * The activity component must implement this for BaseSubOfferActivity.inject to cast and call it.
 */
package app.offer.suboffer.list;

import com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferActivity;

public interface SubOfferActivityInjector {
	void inject(SubOfferActivity subOfferActivity);
}
