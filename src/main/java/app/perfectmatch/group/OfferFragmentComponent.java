package app.perfectmatch.group;

/** Injects the members of {@link GroupOfferFragment}. */
public interface OfferFragmentComponent {
  /**
   * The object from generatedComponent() must implement this, or the cast in inject() fails.
   */
  void injectOfferFragment(GroupOfferFragment groupOfferFragment);
}
