package app.perfectmatch.location;

/** Injects the members of {@link LocationFragment}. */
public interface LocationFragmentComponent {
  /**
   * The object from generatedComponent() must implement this, or the cast in inject() fails.
   */
  void injectLocationFragment(LocationFragment locationFragment);
}
