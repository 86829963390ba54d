package app.network.auth

import app.repository.AuthRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp calls this after a 401 response; returning null passes that response on to the caller.
 */
class TokenAuthenticator(
    private val auth: AuthRepository
) : Authenticator {

    private val service by lazy(TokenAuthenticatorServiceFactory)

    override fun authenticate(route: Route?, response: Response): Request? {
        // Get the old token
        val token = service.jwtToken
            ?: return null

        val updatedToken: String?
        synchronized(this) {
            // Get the latest token
            val newToken = service.jwtToken

            // A request that was sent without the header is not retried.
            if (response.request.header("Authorization") == null) {
                return null
            }

            updatedToken = if (newToken == token) {
                // If the token has not changed refresh
                val refreshToken = service.refreshToken
                    ?: return null

                auth.refreshToken(refreshToken)
                    ?: return null
            } else {
                // Token has been refreshed already,
                // just add the new token to the request and re-fire it
                newToken
            }
        }

        return response.request.newBuilder()
            .removeHeader("Authorization")
            .header("Authorization", "Bearer $updatedToken")
            .build()
    }
}
