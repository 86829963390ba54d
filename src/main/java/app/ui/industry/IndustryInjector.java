/*
 * Assigns the given IndustryAnalytics, null included, directly to the IndustryDetailView's
 * analytics field, which must be visible from this package.
 */
package app.ui.industry;

import com.capgemini.oscar.ui.industry.IndustryDetailView;

import app.analytics.IndustryAnalytics;

public final class IndustryInjector {
    public static void injectStore(IndustryDetailView target, IndustryAnalytics analytics) {
        target.analytics = analytics;
    }
}
