/*
 * Declares an AnalyticsManager binding under the property name settingsProvider.
 */
package app.di.feature

import app.analytics.AnalyticsManager

interface SettingsComponent {

    /** Provides [AnalyticsManager]. */
    val settingsProvider: AnalyticsManager
}
