/*
 * Persists the user session in two SecurePreferences stores. The default store, user_manager.xml,
 * holds tokens, the last logged email, the user type and onboarding, tutorial and consent flags;
 * the user store is a file named after the last logged email and holds that account's email, salt,
 * name, feature flags and expert-limitation flag. login opens the user store for the new email
 * before recording it as the last logged email, and getUserPrefs lazily reopens that store after a
 * restart. logout removes the tokens and email, clears and drops the user store, and leaves the
 * other default-store flags in place.
 */
package app.core.ui

import android.content.Context
import app.core.ui.UserManager.UserType
import app.analytics.AnalyticsManager
import app.injection.messaging.TopicSubscriptionManager
import app.datacache.locale.LocaleDataCache
import com.capgemini.oscar.api.models.User
import com.securepreferences.SecurePreferences
import java.security.SecureRandom

class UserManagerImpl(
        private val context: Context,
        private val dataCache: app.datacache.locale.LocaleDataCache,
        private val analytics: AnalyticsManager
) : UserManager {
    /**
     * Default store shared by every account on the device.
     */
    private val defaultPrefs = SecurePreferences(context, "PREFS_PASSWORD_PLACEHOLDER", "user_manager.xml")
    /**
     * User store for the current email; null while no email is known and after logout.
     */
    private var userPrefs: SecurePreferences? = null

    /**
     * Reopens the user store for the last logged email, if there is one, so the per-user getters
     * work straight after a restart.
     */
    init {
        // Load user prefs
        getUserPrefs()
    }

    override var isRgpdGuestAccepted: Boolean
        get() = defaultPrefs.getBoolean(KEY_RGPD_GUEST_ACCEPTATION, false)
        set(value) = saveBoolean(defaultPrefs, KEY_RGPD_GUEST_ACCEPTATION, value)

    override suspend fun resetRgpdGuest() {
        isRgpdGuestAccepted = false
    }

    override suspend fun clearRgpdAccepted() {
        isRgpdAccepted = false
    }

    override var isRgpdAccepted: Boolean
        get() = defaultPrefs.getBoolean(KEY_RGPD_ACCEPTATION, false)
        set(value) = saveBoolean(defaultPrefs, KEY_RGPD_ACCEPTATION, value)

    override var jwtToken: String?
        get() = defaultPrefs.getString(KEY_JWT, null)
        set(value) = saveString(defaultPrefs, KEY_JWT, value)

    override var refreshToken: String?
        get() = defaultPrefs.getString(KEY_REFRESH_TOKEN, null)
        set(value) = saveString(defaultPrefs, KEY_REFRESH_TOKEN, value)

    /**
     * Returns "not_set" when no token is stored under KEY_FIREBASE_TOKEN.
     */
    override val firebaseToken: String
        get() = defaultPrefs.getString(KEY_FIREBASE_TOKEN, "not_set")

    override val lastLoggedEmail: String?
        get() = defaultPrefs.getString(KEY_LAST_LOGGED_EMAIL, null)

    override val salt: String?
        get() = getUserPrefs()?.getString(KEY_SALT, null)

    override val email: String?
        get() = getUserPrefs()?.getString(KEY_EMAIL, null)

    /**
     * Stored as the int code; a missing key reads as UNKNOWN's code, and an unknown code also maps
     * back to UNKNOWN.
     */
    override var userType: UserType
        get() = UserType.fromCode(
            defaultPrefs.getInt(KEY_USER_TYPE, UserType.UNKNOWN.code)
        )
        set(value) = saveInt(defaultPrefs, KEY_USER_TYPE, value.code)

    override fun setShowOnBoarding(value: Boolean) =
        saveBoolean(defaultPrefs, KEY_SHOW_ON_BOARDING, value)

    override suspend fun resetOnBoarding() {
        setShowOnBoarding(true)
    }

    /**
     * Defaults to true so onboarding shows until it is switched off.
     */
    override fun shouldShowOnBoarding(): Boolean {
        return defaultPrefs.getBoolean(KEY_SHOW_ON_BOARDING, true)
    }

    override fun setShowTutorialBounceNext(value: Boolean) =
            saveBoolean(defaultPrefs, KEY_SHOW_BOUNCE_TUTORIAL_NEXT, value)

    override suspend fun resetTutorials() {
        setShowTutorialBounceNext(true)
        setShowTutorialBouncePrev(true)
        setShowTutorialBounceDigdeep(true)
    }

    override fun shouldShowTutorialBounceNext(): Boolean {
        return defaultPrefs.getBoolean(KEY_SHOW_BOUNCE_TUTORIAL_NEXT, true)
    }

    private fun shouldShowFavoriteTutorial(): Boolean {
        return defaultPrefs.getBoolean(KEY_SHOW_BOUNCE_TUTORIAL_FAVORITE_CLICKED, true)
    }

    private fun setShowFavoriteTutorial(value: Boolean) =
            saveBoolean(defaultPrefs, KEY_SHOW_BOUNCE_TUTORIAL_FAVORITE_CLICKED, value)

    override fun setShowTutorialBounceDigdeep(value: Boolean) =
            saveBoolean(defaultPrefs, KEY_SHOW_BOUNCE_TUTORIAL_DIGDEEP, value)

    override fun shouldShowTutorialBounceDigdeep(): Boolean {
        return defaultPrefs.getBoolean(KEY_SHOW_BOUNCE_TUTORIAL_DIGDEEP, true)
    }

    override suspend fun enableFavoriteTutorial() {
        setShowFavoriteTutorial(true)
    }

    /**
     * Returns true at most once: when asked with true while the favorite flag is still set, it
     * clears the flag, so later calls return false until enableFavoriteTutorial sets it again.
     */
    private fun consumeFavoriteOnboarding(value: Boolean): Boolean {
        return if(value && shouldShowFavoriteTutorial()) {
            setShowFavoriteTutorial(false)
            return true
        } else {
            false
        }
    }

    /**
     * With an index, only index 0 can show it, and only once the dig-deep, next and previous
     * tutorials are all done; e.g. index 0 with all three false and the favorite flag set returns
     * true and clears the flag, while index 3 returns false without touching it. Without an index,
     * handled needs next and previous done, and not handled shows it whenever the flag is set.
     */
    override fun hasToShowFavoriteOnboarding(integer: Int?, handled: Boolean): Boolean {
        return if (integer != null) {
            if (integer == 0 && !shouldShowTutorialBounceDigdeep()) {
                consumeFavoriteOnboarding(!(shouldShowTutorialBounceNext() || shouldShowTutorialBouncePrev()))
            } else {
                false
            }
        }else if (handled && shouldShowFavoriteTutorial()) {
            consumeFavoriteOnboarding(!(shouldShowTutorialBounceNext() || shouldShowTutorialBouncePrev()))
        }
        else if (!handled && shouldShowFavoriteTutorial()) {
            consumeFavoriteOnboarding(true)
        } else {
            false
        }
    }

    override fun setShowTutorialBouncePrev(value: Boolean) =
            saveBoolean(defaultPrefs, KEY_SHOW_BOUNCE_TUTORIAL_PREV, value)

    override fun shouldShowTutorialBouncePrev(): Boolean {
        return defaultPrefs.getBoolean(KEY_SHOW_BOUNCE_TUTORIAL_PREV, true)
    }

    /**
     * The getter always returns a User; with no user store both names are null.
     */
    override var user: User?
        get() {
            val first = getUserPrefs()?.getString(KEY_USER_FIRST_NAME, null)
            val last = getUserPrefs()?.getString(KEY_USER_LAST_NAME, null)
            return User(first, last)
        }
        set(value) {
            // A null user, or a missing user store, writes nothing.
            value?.let {
                getUserPrefs()?.let {
                    saveString(it, KEY_USER_FIRST_NAME, value.firstName)
                }
                getUserPrefs()?.let {
                    saveString(it, KEY_USER_LAST_NAME, value.lastName)
                }
            }
        }

    /**
     * The user store is switched before the salt check, so the check reads the new email's store
     * and each email gets its own salt.
     */
    override fun login(email: String) {
        setUserPrefsForEmail(email)
        setLastLoggedEmail(email)
        // create a salt once per user
        if (salt == null) {
            val sr = SecureRandom()
            val saltRandom = ByteArray(8)
            sr.nextBytes(saltRandom)
            // ISO-8859-1 maps each byte to exactly one char, so the 8 random bytes become 8 chars
            // that encode back to the same bytes.
            setSalt(String(saltRandom, Charsets.ISO_8859_1))
        }

        // Tracks the user type already stored; login does not change it.
        analytics.trackUser(userType)
    }

    override fun isGuest(): Boolean {
        return userType == UserType.GUEST
    }

    /**
     * Reads the field directly, unlike getUserPrefs, so it returns true while the user store is
     * not open.
     */
    override fun shouldShowExpertLimitationSheet(): Boolean {
        return userPrefs?.getBoolean(KEY_SHOW_EXPERT_LIMITATION_BOTTOM_SHEET, true) ?: true
    }

    override suspend fun resetExpertLimitationSheet() {
        setShowExpertLimitationSheet(true)
    }

    /**
     * Writes nothing while no user store is open.
     */
    override fun setShowExpertLimitationSheet(value: Boolean) {
        userPrefs?.let {
            saveBoolean(it, KEY_SHOW_EXPERT_LIMITATION_BOTTOM_SHEET, value)
        }
    }

    /**
     * Comparing with true turns a missing user store (null) into false.
     */
    override fun hasUserWins(): Boolean =  getUserPrefs()?.getBoolean(KEY_USER_WINS, false) == true
    override fun hasIndustries(): Boolean =  getUserPrefs()?.getBoolean(KEY_INDUSTRIES, false) == true
    override fun hasRedirectedNews() :Boolean =  getUserPrefs()?.getBoolean(KEY_REDIRECTED_NEWS, false) == true
    override fun saveFeatures(redirectedNews: Boolean, userWins: Boolean, industries: Boolean) {
        getUserPrefs()?.let { saveBoolean(it, KEY_REDIRECTED_NEWS, redirectedNews); saveBoolean(it, KEY_USER_WINS, userWins); saveBoolean(it, KEY_INDUSTRIES, industries) }
    }


    /**
     * Puts every flag back to its starting state; the expert-limitation flag is only reset while a
     * user store is open.
     */
    override suspend fun resetOnboardings() {
        resetOnBoarding()
        enableFavoriteTutorial()
        resetTutorials()
        clearRgpdAccepted()
        resetRgpdGuest()
        resetExpertLimitationSheet()
    }

    /**
     * Opens the store only when the field is null and an email is known; it never switches to a
     * different email, which setUserPrefsForEmail does instead.
     */
    private fun getUserPrefs(): SecurePreferences? {
        lastLoggedEmail?.let { email ->
            if (userPrefs == null) {
                userPrefs = SecurePreferences(context, "PREFS_PASSWORD_PLACEHOLDER", "$email.xml")
            }
        }
        return userPrefs
    }

    /**
     * Replaces any open store, then records the email inside the new store.
     */
    private fun setUserPrefsForEmail(email: String) {
        userPrefs = SecurePreferences(context, "PREFS_PASSWORD_PLACEHOLDER", "$email.xml")
        getUserPrefs()?.let { saveString(it, KEY_EMAIL, email) }
    }

    private fun setLastLoggedEmail(email: String?) =
        saveString(defaultPrefs, KEY_LAST_LOGGED_EMAIL, email)

    private fun setSalt(salt: String) {
        getUserPrefs()?.let { saveString(it, KEY_SALT, salt) }
    }


    /**
     * Removing the tokens and the last email makes later getUserPrefs calls return null until the
     * next login; the consent, onboarding and tutorial flags in the default store are kept.
     */
    override suspend fun logout() {
        TopicSubscriptionManager().unsubscribeFromTopics(false)

        setLastLoggedEmail(null)
        userType = UserType.UNKNOWN

        defaultPrefs.edit().apply{
            remove(KEY_JWT)
            apply()
        }
        defaultPrefs.edit().apply{
            remove(KEY_REFRESH_TOKEN)
            apply()
        }
        defaultPrefs.edit().apply{
            remove(KEY_LAST_LOGGED_EMAIL)
            apply()
        }
        // commit writes the clear synchronously before the reference is dropped; clearing also
        // removes the salt, so the next login for this email creates a new one.
        userPrefs?.edit()?.apply {
            clear()
            this.commit()
        }
        userPrefs = null
        dataCache.clearCache()
    }

    /**
     * apply updates the in-memory values at once and, under the SharedPreferences editor contract,
     * returns before the write reaches disk.
     */
    private fun saveBoolean(store: SecurePreferences, key: String, value: Boolean) {
        val editor = store.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun saveString(store: SecurePreferences, key: String, value: String?) {
        val editor = store.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun saveInt(store: SecurePreferences, key: String, value: Int) {
        val editor = store.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * Keys above the user-store marker live in the default store, keys below it in the per-user
     * store.
     */
    companion object {
        // default store
        const val KEY_FIREBASE_TOKEN = "firebaseToken"
        const val KEY_JWT = "userJWTToken"
        const val KEY_REFRESH_TOKEN = "refreshToken"
        const val KEY_SHOW_ON_BOARDING = "showOnBoardingActivity"
        const val KEY_SHOW_BOUNCE_TUTORIAL_NEXT = "showTutorialBounceNext"
        const val KEY_SHOW_BOUNCE_TUTORIAL_PREV = "showTutorialBouncePrev"
        const val KEY_SHOW_BOUNCE_TUTORIAL_DIGDEEP = "showTutorialBounceDigdeep"
        const val KEY_SHOW_BOUNCE_TUTORIAL_FAVORITE_CLICKED = "hasShowTutorialFavorite"
        const val KEY_RGPD_ACCEPTATION = "rgpdAreAccepted"
        const val KEY_RGPD_GUEST_ACCEPTATION = "rgpdGuestAreAccepted"
        const val KEY_LAST_LOGGED_EMAIL = "lastLoggedEmail"
        const val KEY_USER_TYPE = "userType"

        // user store
        const val KEY_EMAIL = "email"
        const val KEY_SALT = "salt"
        const val KEY_SHOW_EXPERT_LIMITATION_BOTTOM_SHEET = "showExpertLimitationBottomSheet"
        const val KEY_USER_WINS = "userWins"
        const val KEY_INDUSTRIES = "industries"
        const val KEY_REDIRECTED_NEWS = "redirectedNews"
        const val KEY_USER_FIRST_NAME = "firstname"
        const val KEY_USER_LAST_NAME = "lastname"

    }
}
