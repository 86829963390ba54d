/*
 * Declares four bindings read by property: OfferAnalytics, NewsAnalytics and SearchAnalytics
 * instances and an OfferNavigator, each under a property name unlike its type.
 */
package app.di.core

import app.analytics.NewsAnalytics
import app.analytics.OfferAnalytics
import app.analytics.SearchAnalytics
import app.offer.suboffer.OfferNavigator

interface CoreComponent {

    /** Provides [OfferAnalytics]. */
    val settingsStore: OfferAnalytics

    /** Provides [NewsAnalytics]. */
    val sessionStore: NewsAnalytics

    /** Provides [SearchAnalytics]. */
    val userRepository: SearchAnalytics

    /** Provides an [OfferNavigator]. */
    val apiClient: OfferNavigator
}
