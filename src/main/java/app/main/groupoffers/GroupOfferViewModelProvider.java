package app.main.groupoffers;

public final class GroupOfferViewModelProvider implements h.a.a {
  /**
   * Returns the GroupOfferViewModelName string after handing it to g.b.c.c.
   */
  public static String viewModelKey() {
    String key = GroupOfferViewModelName.viewModelName();
    g.b.c.c(key);
    return key;
  }
}
