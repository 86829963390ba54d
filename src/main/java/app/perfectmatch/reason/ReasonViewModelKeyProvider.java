package app.perfectmatch.reason;

public final class ReasonViewModelKeyProvider implements h.a.a {
  /**
   * Always returns the same string as ReasonViewModelName.viewModelName().
   */
  public static String getViewModelKey() {
    String key = ReasonViewModelName.viewModelName();
    g.b.c.c(key);
    return key;
  }
}
