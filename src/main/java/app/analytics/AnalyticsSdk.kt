/*
 * Defines the contract each analytics backend implements: screen and user tracking, plus events
 * with one key-value pair or several.
 */
package app.analytics

import app.core.ui.UserManager

interface AnalyticsSdk {

    /**
     *
     * Specific methods
     *
     */
    fun trackScreen(screenName: String)
    fun trackUser(user: UserManager.UserType)

    /**
     *
     * Custom methods
     *
     */
    fun trackEvent(eventName: String, key: String, value: String?)
    /**
     * Values may be null. Keys are passed through unchanged.
     */
    fun trackEventValues(eventName: String, values: List<Pair<String, String?>>)
}
