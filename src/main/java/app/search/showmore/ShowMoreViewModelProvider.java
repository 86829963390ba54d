/*
 * get() and the static provide() both return the show-more view model's key from
 * ShowMoreViewModelName, rejecting null with NullPointerException.
 */
package app.search.showmore;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowMoreViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String name = ShowMoreViewModelName.provide();
    Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
