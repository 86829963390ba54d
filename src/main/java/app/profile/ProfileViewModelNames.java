/*
 * Returns a constant fully qualified view model class name string.
 */
package app.profile;

public final class ProfileViewModelNames {
  public static String getViewModelClassName() {
    return "com.capgemini.oscar.screens.profile.ProfileViewModel";
  }
}
