/*
 * Authentication outcome: whether access is granted, and which action the screen takes when it is
 * not.
 */
package app.auth.sso

data class AuthViewState(val accessGranted: Boolean, val action: AuthAction) {
    enum class AuthAction {
        ERROR, UPDATE_SECTORS, ACCESS_DENIED, CONTINUE
    }
}
