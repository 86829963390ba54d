/*
 * Exchanges an OAuth authorization code and its PKCE code verifier for tokens through AuthApi, and
 * renews tokens with a refresh token. getAuthorization suspends and turns parsing, network and
 * some HTTP failures into the app's own exception types, rethrowing anything else unchanged.
 * refreshToken blocks the calling thread, stores the new access and refresh tokens in UserManager
 * and returns the access token, or null on any failure.
 */
package app.repository

import com.capgemini.oscar.api.api.AuthApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.auth.AuthAuthorizationResponse
import app.core.ui.UserManager
import com.squareup.moshi.JsonDataException
import java.io.EOFException
import java.net.SocketException
import java.net.UnknownHostException
import retrofit2.HttpException

class AuthRepository(
    private val api: AuthApi,
    private val userManager: UserManager
) {
    /**
     * Returns the token response as is; no failure is swallowed here, so callers must handle the
     * mapped exceptions.
     */
    suspend fun getAuthorization(code: String, codeVerifier: String): AuthAuthorizationResponse {
        return try {
            api.getTokenAsync(
                "authorization_code",
                code,
                "YOUR_CLIENT_ID",
                "https://app.example/auth_redirect",
                codeVerifier
            )
        } catch (exception: Exception) {
            // DNS failures and socket errors both become NoInternetException, while unlisted
            // exceptions keep their original type.
            when (exception) {
                is EOFException -> throw ParsingException()
                is JsonDataException -> throw MissingMandatoryFieldException()
                is SocketException -> throw NoInternetException()
                is HttpException -> {
                    // A 401 or 403 becomes AuthenticationException and a 500 or 503 becomes
                    // ServerException; any other code, such as 404, is rethrown as the raw
                    // HttpException.
                    when (exception.code()) {
                        403,
                        401 -> throw AuthenticationException()
                        500,
                        503 -> throw ServerException()
                        else -> throw exception
                    }
                }
                is UnknownHostException -> throw NoInternetException()
                else -> throw exception
            }
        }
    }

    /**
     * execute() runs the call synchronously, so this must not run on the main thread.
     */
    fun refreshToken(refreshToken: String): String? {
        return try {
            val response = api.refreshTokenAsync(
                "refresh_token",
                refreshToken,
                "YOUR_CLIENT_ID"
            ).execute()

            // With Retrofit, an unsuccessful response has a null body, so this yields null and
            // leaves the stored tokens untouched.
            response.body()?.let { responseBody ->
                userManager.jwtToken = responseBody.accessToken
                // Both tokens are written before returning, so later reads from UserManager see
                // the new pair.
                userManager.refreshToken = responseBody.refreshToken
                responseBody.accessToken
            }
        } catch (e: Exception) {
            // Every exception, including network errors, is reported as null.
            null
        }
    }
}
