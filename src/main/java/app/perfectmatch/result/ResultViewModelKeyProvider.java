package app.perfectmatch.result;

public final class ResultViewModelKeyProvider implements h.a.a {
  /**
   * Always returns the same string as ResultViewModelName.viewModelName().
   */
  public static String getViewModelKey() {
    String key = ResultViewModelName.viewModelName();
    g.b.c.c(key);
    return key;
  }
}
