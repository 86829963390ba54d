/*
 * Returns a fixed class-name string that BottomSheetSectorViewModelProvider hands out as its key.
 */
package app.offer.sector;

public final class BottomSheetSectorViewModelName {
  public static String viewModelName() {
    return "com.capgemini.oscar.screens.main.sso.offer.bottom_sheet.BottomSheetSectorViewModel";
  }
}
