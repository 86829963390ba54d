/*
 * Hands out the GroupOfferViewModelName string; get and the static viewModelKey return the same
 * value.
 */
package app.main.groupoffers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupOfferViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  /**
   * Returns the GroupOfferViewModelName string after handing it to checkNotNullFromProvides.
   */
  public static String viewModelKey() {
    String key = GroupOfferViewModelName.viewModelName();
    // Throws NullPointerException if the name is ever null, so callers never receive a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
