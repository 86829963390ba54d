/*
 * Assigns the given ProfileAnalytics to a FeedbackHomeActivity's profileAnalytics field,
 * overwriting any value it already held.
 */
package app.feedback.home.di;

import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeActivity;

import app.analytics.ProfileAnalytics;

public final class FeedbackHomeBinder {

    public static void injectViewModelFactory(FeedbackHomeActivity feedbackHomeActivity, ProfileAnalytics profileAnalytics) {
        feedbackHomeActivity.profileAnalytics = profileAnalytics;
    }
}
