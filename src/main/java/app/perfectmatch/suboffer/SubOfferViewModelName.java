/*
 * Holds the constant string used as the sub-offer screen's view model key.
 */
package app.perfectmatch.suboffer;

public final class SubOfferViewModelName {
  public static String viewModelName() {
    return "com.capgemini.oscar.screens.perfect_match.fragments.sub_offer.PMSubOfferViewModel";
  }
}
