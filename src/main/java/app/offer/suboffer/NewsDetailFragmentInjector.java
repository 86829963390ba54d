package app.offer.suboffer;

/**
 * Contract that the component in NewsDetailFragmentBase.inject() is cast to.
 */
public interface NewsDetailFragmentInjector {

  void injectNewsDetailFragment(OfferNavFragment offer);
}
