package app.screens.wins.detail;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WinDetailViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /** Provides the map key of the win detail view model. */
  public static String provide() {
    String key = WinDetailViewModelName.value();
    // Throws immediately if the name is null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
