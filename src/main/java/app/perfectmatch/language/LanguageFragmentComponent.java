package app.perfectmatch.language;

/** Injects the members of {@link LanguageFragment}. */
public interface LanguageFragmentComponent {
  /**
   * The object from generatedComponent() must implement this, or the cast in inject() fails.
   */
  void injectLanguageFragment(LanguageFragment languageFragment);
}
