/*
 * Exposes the search view model's key both as a static provide() and as a Provider. provide()
 * throws NullPointerException if the key is null.
 */
package app.main.nav;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String name = SearchViewModelName.provide();
    Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
