package app.industry.usecase.showmore;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Helper class to get the view model key name.
 */
public final class ShowMoreUseCasesViewModelKeyProvider implements Provider<String> {
 @Override
 public String get() {
  return getViewModelKey();
 }

  /**
   * Hands the key to checkNotNullFromProvides, then returns that same string.
   */
  public static String getViewModelKey() {
    String key = ShowMoreUseCasesViewModelKey.viewModelClassName();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
