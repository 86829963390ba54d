/*
 * Returns a fixed string naming the OfferViewModel class by its fully qualified name.
 */
package app.offer.story;

public final class OfferViewModelNames {
    public static String getViewModelClassName() {
        return "com.capgemini.oscar.screens.offer.OfferViewModel";
    }
}
