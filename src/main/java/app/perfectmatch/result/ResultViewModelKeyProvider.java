/*
 * Supplies the key from ResultViewModelName; get and the static method return the same value, and
 * a null key throws NullPointerException.
 */
package app.perfectmatch.result;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResultViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    String key = ResultViewModelName.viewModelName();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
