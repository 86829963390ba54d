/*
 * Declares the contract for the signed-in session: tokens, the account email and salt, the user
 * type, and flags that decide whether onboarding screens, tutorials and consent screens are shown
 * again. Implementations keep these values between launches; the reset methods turn the flags back
 * to their starting state. UserType is stored by its int code and read back with fromCode.
 */
package app.core.ui

import com.capgemini.oscar.api.models.User
import java.io.Serializable

interface UserManager {
    var isRgpdGuestAccepted: Boolean
    suspend fun clearRgpdAccepted()
    suspend fun resetRgpdGuest()
    var isRgpdAccepted: Boolean
    var jwtToken: String?
    var refreshToken: String?
    val firebaseToken: String
    val lastLoggedEmail: String?
    val salt: String?
    val email: String?
    var userType: UserType
    fun setShowOnBoarding(value: Boolean)
    suspend fun resetOnBoarding()
    suspend fun enableFavoriteTutorial()
    suspend fun resetOnboardings()
    fun shouldShowOnBoarding(): Boolean
    fun setShowTutorialBounceNext(value: Boolean)
    suspend fun resetTutorials()
    fun shouldShowTutorialBounceNext(): Boolean
    /**
     * Both parameters have defaults, so callers may pass only an index, only a handled flag, or
     * neither.
     */
    fun hasToShowFavoriteOnboarding(integer: Int? = null, handled: Boolean = false): Boolean
    fun setShowTutorialBounceDigdeep(value: Boolean)
    fun shouldShowTutorialBounceDigdeep(): Boolean
    fun setShowTutorialBouncePrev(value: Boolean)
    fun shouldShowTutorialBouncePrev(): Boolean
    var user: User?
    fun login(email: String)
    fun isGuest(): Boolean
    /**
     * Default implementation: true only for SSO users; GUEST and UNKNOWN give false.
     */
    fun isLoggedUserEnabled(): Boolean = userType == UserType.SSO
    fun shouldShowExpertLimitationSheet(): Boolean
    suspend fun resetExpertLimitationSheet()
    fun setShowExpertLimitationSheet(value: Boolean)
    suspend fun logout()
    fun hasUserWins():Boolean
    fun hasIndustries():Boolean
    fun hasRedirectedNews():Boolean
    fun saveFeatures(redirectedNews: Boolean, userWins: Boolean, industries: Boolean)

    /**
     * code is the value persisted for a user type; label is a fixed text per type.
     */
    enum class UserType(
            val code: Int,
            val label: String
    ) : Serializable {
        UNKNOWN(0, "unknown"),
        SSO(1, "corporate_sso"),
        GUEST(2, "guest_user");

        companion object UserTypeLookup {
            // unmatched or missing codes map to UNKNOWN
            fun fromCode(code: Int?): UserType {
                // For example fromCode(1) returns SSO and fromCode(2) returns GUEST, while
                // fromCode(5) and fromCode(null) both return UNKNOWN.
                return values().firstOrNull { it.code == code } ?: UNKNOWN
            }
        }
    }
}
