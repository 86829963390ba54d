package app.offer.suboffer;

/**
 * Allows injecting members of {@link
 * OfferNavFragment}.
 */
public final class NewsDetailFragmentFieldSetters {
  public static void setDetailPresenter(OfferNavFragment offer, OfferNavigator detailService) {
    // Stores the OfferNavigator directly in navigator, which must be visible from this package.
    offer.nav = detailService;
  }
}
