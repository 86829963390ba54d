/*
 * Declares two form-encoded POSTs to access_token for OAuth 2.0. One exchanges an authorization
 * code together with its PKCE code_verifier, and the other uses a refresh token.
 */
package com.capgemini.oscar.api.api

import com.capgemini.oscar.api.models.auth.AuthAuthorizationResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    @FormUrlEncoded
    @POST("access_token")
    suspend fun getTokenAsync(
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String
    ): AuthAuthorizationResponse

    /**
     * Unlike getTokenAsync, this returns a Call that sends nothing until the caller runs execute
     * or enqueue, and a non-2xx reply does not throw.
     */
    @FormUrlEncoded
    @POST("access_token")
    fun refreshTokenAsync(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String
    ): Call<AuthAuthorizationResponse>
}
