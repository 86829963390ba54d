/*
 * Hands out the ExternalNewsViewModelName string; get and the static viewModelKey return the same
 * value.
 */
package screens.news.external;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalNewsViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  /**
   * Returns the ExternalNewsViewModelName string after handing it to checkNotNullFromProvides.
   */
  public static String viewModelKey() {
    String key = ExternalNewsViewModelName.viewModelName();
    // Throws NullPointerException if the name is ever null, so no caller can receive a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
