/*
 * Two static setters that let an injector fill a ProfileDetailFragment's profileAnalytics and
 * userManager fields from outside the class.
 */
package app.profile;

import app.core.ui.UserManager;
import app.analytics.ProfileAnalytics;

public final class ProfileSheetFieldInjector {
  public static void setProfileData(ProfileDetailFragment instance, ProfileAnalytics profileData) {
    instance.profileAnalytics = profileData;
  }

  public static void setCreditData(ProfileDetailFragment instance, UserManager creditData) {
    instance.userManager = creditData;
  }
}
