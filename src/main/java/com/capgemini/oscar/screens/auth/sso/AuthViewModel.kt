/*
 * Runs an OAuth authorization-code sign-in with a PKCE challenge. connect() makes a random
 * verifier, hashes it into a challenge and publishes the authorize URL through challenge for the
 * screen to open. When the redirect comes back, handleRedirectUrl either reports access denied or
 * exchanges the code and the stored verifier for tokens. That exchange loads the profile into
 * UserManager, prefetches folders and checks sectors, and ends by posting CONTINUE, UPDATE_SECTORS
 * or ERROR to state. codeVerifier is kept between calls, so connect must run on this same instance
 * before the redirect is handled.
 */
package com.capgemini.oscar.screens.auth.sso

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.favorite.FavoriteManager
import sector.storage.SectorManager
import app.auth.sso.AuthViewState
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import com.capgemini.oscar.api.models.User
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,

    private val authRepository: AuthRepository,
    private val repository: ProfileRepository,
    private val userManager: UserManager,
    private val favoriteManager: FavoriteManager,
    private val sectorManager: SectorManager,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Set by generateCodeVerifier and read by requestAccessToken; it stays null until connect has
     * run, and then the !! in the exchange throws inside its try, which leads to ERROR.
     */
    private var codeVerifier: String? = null

    private val _challenge = MutableLiveData<String>()
    val challenge: LiveData<String> = _challenge

    private val _state = MutableLiveData<AuthViewState>()
    val state: LiveData<AuthViewState> = _state

    fun handleRedirectUrl(url: String) {
        val uri: Uri = Uri.parse(url)

        // An error parameter wins over a code, even when it is empty; if neither is present, a
        // null code goes on to requestAccessToken and fails there.
        uri.getQueryParameter("error")?.let {
            // PUT failure state
            _state.value = AuthViewState(false, AuthViewState.AuthAction.ACCESS_DENIED)
        } ?: requestAccessToken(uri.getQueryParameter("code"))
    }

    fun connect() {
        launch {
            val codeVerifier = generateCodeVerifier()
            val codeChallenge = sha256Challenge(codeVerifier)
            val url = buildAuthorizeUrl(codeChallenge)

            // LiveData.setValue must be called on the main thread, so the URL is posted from
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                _challenge.value = url
            }
        }
    }

    private fun sha256Challenge(verifier: String): String {
        val bytes = verifier.toByteArray(charset("ASCII"))
        val md = MessageDigest.getInstance("SHA-256")
        md.update(bytes, 0, bytes.size)
        val digest = md.digest()

        // Uses the URL-safe alphabet with no padding or line breaks, as PKCE expects; the 32-byte
        // SHA-256 digest becomes 43 characters.
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun generateCodeVerifier(): String {
        val secureRandom = SecureRandom()
        // 50 random bytes encode to 67 characters (400 bits over 6 bits per character, rounded
        // up), which is within PKCE's range of 43 to 128.
        val code = ByteArray(50)
        secureRandom.nextBytes(code)

        // Replaces any earlier verifier, so only the latest connect call matches the code in a
        // later redirect.
        codeVerifier = Base64.encodeToString(code, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        return codeVerifier!!
    }

    private fun requestAccessToken(code: String?) {
        launch {
            withLoading {
                try {
                    // request authorization
                    val response = authRepository.getAuthorization(code!!, codeVerifier!!)

                    // save jwt and refresh token
                    userManager.jwtToken = response.accessToken
                    userManager.refreshToken = response.refreshToken

                    // get profile
                    val profile = repository.getPersonalProfile()

                    // set user data
                    userManager.userType = UserManager.UserType.SSO
                    userManager.login(email = profile.email)
                    userManager.user = User(profile.firstName, profile.lastName)
                    userManager.setShowOnBoarding(profile.displayOnboarding)

                    // prefetch user folders
                    favoriteManager.getFolders()

                    // get sectors
                    sectorsVerification()
                } catch (error: Exception) {
                    // The screen gets ERROR for any failure in the chain, from the token request
                    // through to saving sectors, and the exception is then rethrown to withLoading
                    // and launch.
                    withContext(Dispatchers.Main) {
                        _state.value = AuthViewState(false, AuthViewState.AuthAction.ERROR)
                    }
                    throw error
                }
            }
        }
    }

    fun buildAuthorizeUrl(codeChallenge: String): String {
        val builder = Uri.parse("https://sso.corp.example/opensso/oauth2/realms/root/realms/Corporate/authorize").buildUpon()
        builder.appendQueryParameter("client_id", "YOUR_CLIENT_ID")
        builder.appendQueryParameter("response_type", "code")
        builder.appendQueryParameter("redirect_uri", "https://app.corp.example/auth_redirect")
        builder.appendQueryParameter("code_challenge", codeChallenge)
        builder.appendQueryParameter("service", "Employees")
        // S256 tells the server that code_challenge is the SHA-256 hash made by sha256Challenge,
        // not the verifier itself.
        builder.appendQueryParameter("code_challenge_method", "S256")
        builder.appendQueryParameter("locale", "en")
        return builder.build().toString()
    }

    suspend fun sectorsVerification() {
        // Handles update of sectors in the case user is not
        // new and sectors are corrupted

        // get sectors
        val sectors = repository.getSectors()

        // The fetched list is checked only when onboarding is not to be shown; in the other case
        // it is saved without the check.
        if (!userManager.shouldShowOnBoarding()) {
            // user is not new
            if (sectorManager.sectorsAreCorrupt(sectors)) {
                // sectors are corrupted
                withContext(Dispatchers.Main) {
                    _state.value = AuthViewState(false, AuthViewState.AuthAction.UPDATE_SECTORS)
                }
                // Returning here skips saveSectors, so corrupt sectors are never stored and
                // CONTINUE is not posted.
                return
            }
        }

        // Reached for new users and for returning users whose sectors pass the check; only this
        // path sets the success flag to true.
        sectorManager.saveSectors(sectors)
        withContext(Dispatchers.Main) {
            _state.value = AuthViewState(true, AuthViewState.AuthAction.CONTINUE)
        }
    }
}
