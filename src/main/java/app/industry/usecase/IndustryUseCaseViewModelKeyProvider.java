package app.industry.usecase;

/**
 * Helper class to get the view model key name.
 */
public final class IndustryUseCaseViewModelKeyProvider implements h.a.a {

  /**
   * Returns the same key object that it passes to g.b.c.c.
   */
  public static String getViewModelKey() {
    String key = IndustryUseCaseViewModelKey.viewModelClassName();
    g.b.c.c(key);
    return key;
  }
}
