/*
 * Passes each tracking call on to every registered AnalyticsSdk, so the section classes talk only
 * to this one. Sdks are called in the order they were added. Adding the same sdk twice makes it
 * receive each call twice. With none registered, every call does nothing.
 */
package app.analytics

import app.core.ui.UserManager
import java.util.concurrent.ConcurrentLinkedQueue

class AnalyticsManager {
    /**
     * Iteration over this queue is weakly consistent, so addSdk can run during a forEach without
     * throwing; an sdk added mid-call may miss that call.
     */
    private val sdks = ConcurrentLinkedQueue<AnalyticsSdk>()

    // Add sdk to manage with AnalyticsManager
    fun addSdk(sdk: AnalyticsSdk) {
        sdks.add(sdk)
    }

    // Tracking methods

    /**
     *
     * Specific methods
     *
     */
    fun trackScreen(name: String) {
        sdks.forEach {
            it.trackScreen(name)
        }
    }

    fun trackUser(user: UserManager.UserType) {
        sdks.forEach {
            it.trackUser(user)
        }
    }

    /**
     *
     * Custom methods
     *
     */
    fun sendEvent(eventName: String, key: String, value: String?) {
        sdks.forEach {
            it.trackEvent(eventName, key, value)
        }
    }

    fun sendEventValues(eventName: String, values: List<Pair<String, String?>>) {
        sdks.forEach {
            it.trackEventValues(eventName, values)
        }
    }
}
