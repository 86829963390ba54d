/*
 * Assigns a NewsAnalytics value to a HelloPageFragment's newsAnalytics field and a UserManager
 * value to its userManager field, each by a direct write without checks.
 */
package app.ui.onboarding.hello;

import com.capgemini.oscar.screens.on_boarding.hello.HelloPageFragment;

import app.analytics.NewsAnalytics;
import app.core.ui.UserManager;

public final class HelloPageFieldInjections {
    public static void setNewsAnalytics(HelloPageFragment target, NewsAnalytics value) {
        target.newsAnalytics = value;
    }

    public static void setUserManager(HelloPageFragment target, UserManager value) {
        target.userManager = value;
    }
}
