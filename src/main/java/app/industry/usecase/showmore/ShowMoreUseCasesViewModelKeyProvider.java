package app.industry.usecase.showmore;

/**
 * Helper class to get the view model key name.
 */
public final class ShowMoreUseCasesViewModelKeyProvider implements h.a.a {

  /**
   * Hands the key to g.b.c.c, then returns that same string.
   */
  public static String getViewModelKey() {
    String key = ShowMoreUseCasesViewModelKey.viewModelClassName();
    g.b.c.c(key);
    return key;
  }
}
