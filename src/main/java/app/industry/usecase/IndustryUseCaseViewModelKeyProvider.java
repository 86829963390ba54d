package app.industry.usecase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Helper class to get the view model key name.
 */
public final class IndustryUseCaseViewModelKeyProvider implements Provider<String> {
 @Override
 public String get() {
  return getViewModelKey();
 }

  /**
   * Returns the same key object that it passes to checkNotNullFromProvides.
   */
  public static String getViewModelKey() {
    String key = IndustryUseCaseViewModelKey.viewModelClassName();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
