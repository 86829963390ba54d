package app.perfectmatch.client.ui;

/** Injects the members of {@link ClientFragment}. */
public interface ClientFragmentComponent {
  /**
   * The object from generatedComponent() must implement this, or the cast in inject() fails.
   */
  void injectClientFragment(ClientFragment clientFragment);
}
