/*
 * Supplies the ViewModel class name as a Provider; get delegates to the static provide, which
 * rejects a null value before returning it.
 */
package app.main.industry;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MainIndustryViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String provided = MainIndustryViewModelName.viewModelClassName();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
