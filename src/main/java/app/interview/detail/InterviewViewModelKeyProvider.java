package app.interview.detail;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Helper class to get the view model key name.
 */
public final class InterviewViewModelKeyProvider implements Provider<String> {
 @Override
 public String get() {
  return getViewModelKey();
 }

  /**
   * Passes the key to checkNotNullFromProvides and returns that same string.
   */
  public static String getViewModelKey() {
    String key = InterviewViewModelKey.viewModelClassName();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
