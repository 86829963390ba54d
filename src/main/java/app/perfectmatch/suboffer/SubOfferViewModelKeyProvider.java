/*
 * Supplies the key from SubOfferViewModelName; get and the static method return the same value,
 * and a null key throws NullPointerException.
 */
package app.perfectmatch.suboffer;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubOfferViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    String key = SubOfferViewModelName.viewModelName();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
