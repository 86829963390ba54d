package app.perfectmatch.suboffer;

public final class SubOfferViewModelKeyProvider implements h.a.a {
  /**
   * Always returns the same string as SubOfferViewModelName.viewModelName().
   */
  public static String getViewModelKey() {
    String key = SubOfferViewModelName.viewModelName();
    g.b.c.c(key);
    return key;
  }
}
