/*
 * Static setter storing the given ProfileAnalytics in a SplashActivity's profileAnalytics field;
 * null is stored as is.
 */
package app.screens.splash;

import com.capgemini.oscar.screens.splash.SplashActivity;

import app.analytics.ProfileAnalytics;

public final class SplashFieldInjector {

  public static void setComponentManager(SplashActivity activity, ProfileAnalytics profileAnalytics){
    activity.profileAnalytics = profileAnalytics;
  }
}
