package app.industry.usecase.showmore;

/**
 * Helper class to get the view model key name.
 */
public final class ShowMoreUseCasesViewModelKey {

  /**
   * Fixed text that does not follow renames or moves of the view model class.
   */
  public static String viewModelClassName() {
    return "com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCasesViewModel";
  }
}
