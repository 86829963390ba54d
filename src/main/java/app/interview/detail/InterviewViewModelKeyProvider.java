package app.interview.detail;

/**
 * Helper class to get the view model key name.
 */
public final class InterviewViewModelKeyProvider implements h.a.a {

  /**
   * Passes the key to g.b.c.c and returns that same string.
   */
  public static String getViewModelKey() {
    String key = InterviewViewModelKey.viewModelClassName();
    g.b.c.c(key);
    return key;
  }
}
