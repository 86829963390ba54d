package app.perfectmatch.language;

/**
 * Holds the fully qualified class name of the view model, used as its key.
 */
public final class LanguageViewModelName {
  public static String getViewModelName() {
    // Any change to this string changes the key that callers receive.
    return "com.capgemini.oscar.screens.perfect_match.fragments.language.PMLanguageViewModel";
  }
}
