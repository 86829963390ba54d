package app.perfectmatch.noresult;

/** Injects the members of {@link NoResultFragment}. */
public interface PmFragmentComponent {
  /**
   * The object from generatedComponent() must implement this, or the cast in inject() fails.
   */
  void injectPmFragment(NoResultFragment noResultFragment);
}
