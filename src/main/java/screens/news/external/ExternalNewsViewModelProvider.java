package screens.news.external;

public final class ExternalNewsViewModelProvider implements h.a.a {
  /**
   * Returns the ExternalNewsViewModelName string after handing it to g.b.c.c.
   */
  public static String viewModelKey() {
    String key = ExternalNewsViewModelName.viewModelName();
    g.b.c.c(key);
    return key;
  }
}
