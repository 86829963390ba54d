package app.main.industry;

import javax.inject.Provider;

public final class MainIndustryViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same reference that viewModelClassName() produced.
   */
  public static String provide() {
    String provided = MainIndustryViewModelName.viewModelClassName();
    g.b.c.c(provided);
    return provided;
  }
}
