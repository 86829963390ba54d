/*
 * Declares a NewsAnalytics binding under the property name navigationProvider.
 */
package app.di.feature

import app.analytics.NewsAnalytics

interface NavigationComponent {

    /** Provides [NewsAnalytics]. */
    val navigationProvider: NewsAnalytics
}
