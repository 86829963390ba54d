/*
 * OkHttp interceptor that adds a Bearer Authorization header to each outgoing request, built from
 * the current jwtToken of the UserManager supplied by AuthInterceptorServiceFactory.
 */
package app.network.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor : Interceptor {

    /**
     * The UserManager is looked up on the first intercept call, not when the interceptor is built.
     */
    private val service by lazy(AuthInterceptorServiceFactory)

    private fun addAuthHeader(request: Request, token: String?): Request {
        val modifiedRequest = request.newBuilder()
            .header("Authorization", "Bearer $token")
            .method(request.method, request.body)
            .build()

        return modifiedRequest
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the request
        val request = chain.request()

        // Get the token from the user manager
        val token = this.service.jwtToken

        return chain.proceed(addAuthHeader(request, token))
    }
}
