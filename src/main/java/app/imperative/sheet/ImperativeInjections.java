/*
 * Stores the given IndustryAnalytics instance directly in ImperativeFragment's industriesAnalytics
 * field.
 */
package app.imperative.sheet;

import app.analytics.IndustryAnalytics;

public final class ImperativeInjections {

	public static void setFactory(ImperativeFragment imperativeFragment, IndustryAnalytics industryAnalytics) {
		imperativeFragment.industriesAnalytics = industryAnalytics;
	}
}
