package app.screens.main.news2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the view model key statically and through Provider<String>. get() returns
 * getViewModelKey(), which wraps the class-name constant in a null check.
 */
public final class MainNewsViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    // The check always passes because the value is a string literal.
    return Preconditions.checkNotNull(MainNewsViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
