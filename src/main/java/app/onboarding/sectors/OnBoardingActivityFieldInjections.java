/*
 * Assigns a ProfileAnalytics value directly to an OnBoardingActivity's profileAnalytics field,
 * without checking either argument.
 */
package app.onboarding.sectors;

import com.capgemini.oscar.screens.on_boarding.OnBoardingActivity;

import app.analytics.ProfileAnalytics;

public final class OnBoardingActivityFieldInjections {
    public static void setActivityField(OnBoardingActivity target, ProfileAnalytics value) {
        target.profileAnalytics = value;
    }
}
