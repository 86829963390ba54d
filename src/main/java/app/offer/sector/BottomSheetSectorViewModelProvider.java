package app.offer.sector;

public final class BottomSheetSectorViewModelProvider implements h.a.a {
  /**
   * Returns the BottomSheetSectorViewModelName string after handing it to g.b.c.c.
   */
  public static String viewModelKey() {
    String key = BottomSheetSectorViewModelName.viewModelName();
    g.b.c.c(key);
    return key;
  }
}
