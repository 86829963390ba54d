/*
 * Returns a fixed, fully qualified ViewModel class name as a string.
 */
package app.main.industry;

public final class MainIndustryViewModelName {
  public static String viewModelClassName() {
    return "com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel";
  }
}
