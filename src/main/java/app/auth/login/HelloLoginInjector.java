/*
 * Assigns the supplied ProfileAnalytics to the activity's profileAnalytics field with no checks,
 * so a null value is stored as given.
 */
package app.auth.login;

import com.capgemini.oscar.screens.auth.HelloLoginActivity;

import app.analytics.ProfileAnalytics;

public final class HelloLoginInjector {
    public static void setViewModelFactory(HelloLoginActivity param,
                                           ProfileAnalytics param1) {
        param.profileAnalytics = param1;
    }
}
