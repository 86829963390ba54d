package app.offer.story;

/**
 * The object returned by f() must implement this, or the cast in inject throws.
 */
public interface OfferFragmentInjector {
    void inject(OfferStoryFragment offerFragment);
}
