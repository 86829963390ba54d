/*
 * Provider of the GuestCoverViewModel class name from GuestCoverViewModelKeys; get delegates to
 * the static provide, which fails on null.
 */
package app.cover;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GuestCoverViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = GuestCoverViewModelKeys.getClassName();
    // null check on the provided key
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
