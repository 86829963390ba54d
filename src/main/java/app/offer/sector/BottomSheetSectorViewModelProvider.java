/*
 * Hands out the BottomSheetSectorViewModelName string; get and the static viewModelKey return the
 * same value.
 */
package app.offer.sector;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BottomSheetSectorViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  /**
   * Returns the BottomSheetSectorViewModelName string after handing it to checkNotNullFromProvides.
   */
  public static String viewModelKey() {
    String key = BottomSheetSectorViewModelName.viewModelName();
    // Throws NullPointerException if the name is ever null, so no caller receives a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
