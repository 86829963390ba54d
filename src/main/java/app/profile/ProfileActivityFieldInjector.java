/*
 * Stores the given analytics object in the activity's profileAnalytics field, so an injector can
 * fill it from outside.
 */
package app.profile;

import com.capgemini.oscar.screens.profile.ProfileActivity;

import app.analytics.ProfileAnalytics;

public final class ProfileActivityFieldInjector {
  public static void setProfileData(ProfileActivity instance, ProfileAnalytics profileData) {
    instance.profileAnalytics = profileData;
  }
}
