/*
 * Hands out the SubOfferViewModelName string; get and the static viewModelKey return the same
 * value.
 */
package app.offer.suboffer.list;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubOfferViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  /**
   * Returns the SubOfferViewModelName string after handing it to checkNotNullFromProvides.
   */
  public static String viewModelKey() {
    String key = SubOfferViewModelName.viewModelName();
    // Throws NullPointerException if the name is ever null, so every caller receives a non-null
    // key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
