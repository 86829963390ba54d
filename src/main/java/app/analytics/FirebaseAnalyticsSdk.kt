/*
 * Maps the AnalyticsSdk calls onto Firebase Analytics. Events become logEvent calls with a Bundle
 * of string values, each passed through cut(99). The user type becomes a user property.
 */
package app.analytics

import android.os.Bundle
import app.core.ui.UserManager
import app.ui.util.cut
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsSdk(private val fireBaseAnalytics: FirebaseAnalytics) : AnalyticsSdk {

    /**
     * Screens are logged as an ordinary event named after the screen, carrying that same name
     * under Screen_name.
     */
    override fun trackScreen(name: String) {
        trackEvent(name, "Screen_name", name)
    }

    override fun trackEvent(eventName: String, key: String, value: String?) {
        val bundle = Bundle()
        // A null value stays null, so the key is stored with a null string.
        bundle.putString(key, value?.cut(99))
        fireBaseAnalytics.logEvent(eventName, bundle)
    }

    override fun trackEventValues(eventName: String, values: List<Pair<String, String?>>) {
        val bundle = Bundle()
        // If a key repeats, the later putString overwrites the earlier one, so only the last value
        // for that key is logged.
        values.forEach { value ->
            bundle.putString(value.first, value.second?.cut(99))
        }
        fireBaseAnalytics.logEvent(eventName, bundle)
    }

    override fun trackUser(user: UserManager.UserType) {
        // Sets only the authentication property to the user type's label. No event is logged.
        fireBaseAnalytics.setUserProperty("authentication", user.label)
    }
}
