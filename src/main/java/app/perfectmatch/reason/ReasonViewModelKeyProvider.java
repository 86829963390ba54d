/*
 * Supplies the view model key from ReasonViewModelName; get and the static method return the same
 * value, and a null key throws NullPointerException.
 */
package app.perfectmatch.reason;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReasonViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    String key = ReasonViewModelName.viewModelName();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
