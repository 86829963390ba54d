package app.news.folder.content;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the view model key both statically and through Provider<String>. Each get() call
 * delegates to getViewModelKey(), which returns the class-name constant after a null check.
 */
public final class ShowFolderNewsContentViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    // checkNotNull throws on null; the wrapped value is a string literal, so it always passes.
    return Preconditions.checkNotNull(ShowFolderNewsContentViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
