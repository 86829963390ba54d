/*
 * Returns a fixed class-name string that GroupOfferViewModelProvider hands out as its key.
 */
package app.main.groupoffers;

public final class GroupOfferViewModelName {
  public static String viewModelName() {
    return "com.capgemini.oscar.screens.main.sso.offer.group_offer.MainGroupOfferViewModel";
  }
}
