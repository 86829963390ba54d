package app.news.model;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The key comes from SimpleNewsViewModelNames; editing that string changes it.
 */
public final class SimpleNewsViewModelKeyProvider implements Provider<String> {
 @Override
 public String get() {
  return getViewModelKey();
 }

    // Returns the view model class name, checked to be non-null.
    public static String getViewModelKey() {
        String key = SimpleNewsViewModelNames.getViewModelClassName();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
