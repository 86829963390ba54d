package app.screens.wins.list;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WinsListViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /** Provides the map key of the wins list view model. */
  public static String provide() {
    String key = WinsListViewModelName.value();
    // Throws right here if the name is null, rather than returning null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
