package app.offer.story;

/**
 * The object returned by generatedComponent() must implement this, or the cast in inject throws.
 */
public interface OfferFragmentInjector {
    void inject(OfferFragment offerFragment);
}
