package app.news.showmore.category;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the view model key both statically and as a Provider<String>. get() simply returns
 * getViewModelKey(), which null-checks the class-name constant.
 */
public final class ShowMoreCategoryViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    // The null check always passes because the wrapped value is a string literal.
    return Preconditions.checkNotNull(ShowMoreCategoryViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
