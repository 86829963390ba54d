/*
 * Passes a UserManager to the application through its setAnalyticsHelper setter.
 */
package app.di;

import app.core.ui.UserManager;

import com.capgemini.oscar.application.MainApplication;

public final class ApplicationBinder {

    public static void bindComponent(MainApplication instance, UserManager userManager) {
        instance.setAnalyticsHelper(userManager);
    }
}
