package app.offer.suboffer.list;

public final class SubOfferViewModelProvider implements h.a.a {
  /**
   * Returns the SubOfferViewModelName string after handing it to g.b.c.c.
   */
  public static String viewModelKey() {
    String key = SubOfferViewModelName.viewModelName();
    g.b.c.c(key);
    return key;
  }
}
