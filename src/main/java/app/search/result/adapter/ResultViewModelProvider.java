/*
 * get() and the static provide() both return the result view model's key from ResultViewModelName,
 * rejecting null with NullPointerException.
 */
package app.search.result.adapter;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResultViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String name = ResultViewModelName.provide();
    Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
