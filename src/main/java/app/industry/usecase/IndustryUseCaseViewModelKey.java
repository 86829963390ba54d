package app.industry.usecase;

/**
 * Helper class to get the view model key name.
 */
public final class IndustryUseCaseViewModelKey {

  /**
   * This is fixed text, so renaming or moving the view model class does not update it.
   */
  public static String viewModelClassName() {
    return "com.capgemini.oscar.screens.industry_use_case.IndustryUseCaseViewModel";
  }
}
