/*
 * Exposes the offer view model name as a String provider, with get delegating to the static
 * getViewModelKey.
 */
package app.perfectmatch.group;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the view model's key after a null check.
 */
public final class OfferViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    String viewModelName = OfferViewModelName.getViewModelName();
    // A null name throws NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(viewModelName);
    return viewModelName;
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
