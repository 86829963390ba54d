/*
 * Returns a fixed class-name string that SubOfferViewModelProvider hands out as its key.
 */
package app.offer.suboffer.list;

public final class SubOfferViewModelName {
  public static String viewModelName() {
    return "com.capgemini.oscar.screens.main.sso.offer.sub_offer.SubOfferViewModel";
  }
}
