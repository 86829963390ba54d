/*
 * Declares the single callback that injects dependencies into an OfferActivity.
 */
package app.offer.story;

import com.capgemini.oscar.screens.offer.OfferActivity;

public interface OfferActivityInjector {
    void inject(OfferActivity offerActivity);
}
