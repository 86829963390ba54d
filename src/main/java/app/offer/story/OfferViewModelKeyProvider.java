package app.offer.story;

/**
 * The key comes from OfferViewModelNames; editing that string changes it.
 */
public final class OfferViewModelKeyProvider implements h.a.a {
    // Returns the view model class name, checked to be non-null.
    public static String getViewModelKey() {
        String key = OfferViewModelNames.getViewModelClassName();
        g.b.c.c(key);
        return key;
    }
}
