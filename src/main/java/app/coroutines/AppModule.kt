/*
 * Builds the Moshi instance, the OkHttp clients and the Retrofit API interfaces that AppComponent
 * hands out. A base client carrying AuthInterceptor comes first. provideOkHttpClient derives a
 * second client from it that adds a TokenAuthenticator. The main and gport APIs go through that
 * derived client, while the auth API keeps the base client. retrofit() takes each base URL from a
 * system property and falls back to DEFAULT_URLS.
 */
package app.coroutines

import app.network.auth.AuthInterceptor
import app.network.auth.TokenAuthenticator
import app.repository.AuthRepository
import com.capgemini.oscar.api.api.AuthApi
import com.capgemini.oscar.api.api.GportApi
import com.capgemini.oscar.api.api.MainApi
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Network module behind the factories of this package. Each base URL can be pointed elsewhere
 * with a system property (app.baseUrl.main, app.baseUrl.gport, app.baseUrl.auth).
 */
class AppModule {

    /**
     * Models are read by the JsonAdapter classes Moshi finds next to them by name.
     */
    fun provideService(): Moshi = Moshi.Builder().build()

    fun provideInterceptor(): Interceptor = AuthInterceptor()

    /**
     * Every client later derived from this one with newBuilder keeps the interceptor, so
     * AuthInterceptor runs on auth, main and gport calls alike.
     */
    fun provideInterceptedOkHttpClient(interceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).build()

    /**
     * A 401 goes through TokenAuthenticator, which refreshes the token once.
     */
    fun provideOkHttpClient(client: OkHttpClient, authRepository: AuthRepository): OkHttpClient =
        client.newBuilder().authenticator(TokenAuthenticator(authRepository)).build()

    /**
     * Each call builds its own authenticating client and Retrofit instance. OkHttp's newBuilder
     * lets that client share the base client's connection pool and dispatcher.
     */
    fun provideMainApi(client: OkHttpClient, authRepository: AuthRepository): MainApi =
        retrofit(MAIN_URL, provideOkHttpClient(client, authRepository)).create(MainApi::class.java)

    fun provideGportApi(client: OkHttpClient, authRepository: AuthRepository): GportApi =
        retrofit(GPORT_URL, provideOkHttpClient(client, authRepository)).create(GportApi::class.java)

    /**
     * Uses the client exactly as passed in, with no authenticator, so a 401 from the auth
     * endpoints goes back to the caller instead of through TokenAuthenticator.
     */
    fun provideAuthApi(client: OkHttpClient): AuthApi =
        retrofit(AUTH_URL, client).create(AuthApi::class.java)

    /**
     * getValue is evaluated even when the property is set, and it throws for any key outside
     * DEFAULT_URLS. Retrofit rejects a base URL that does not end in a slash, so an override must
     * end with one, as the defaults do. provideService() runs on each call, so each Retrofit gets
     * its own Moshi.
     */
    private fun retrofit(key: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(key, DEFAULT_URLS.getValue(key)))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(provideService()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    companion object {
        // Each key string serves both as the system property name and as the DEFAULT_URLS key.
        const val MAIN_URL = "app.baseUrl.main"
        const val GPORT_URL = "app.baseUrl.gport"
        const val AUTH_URL = "app.baseUrl.auth"

        private val DEFAULT_URLS = mapOf(
            MAIN_URL to "https://app.example/api/2/",
            GPORT_URL to "https://gport.example/wp-json/",
            AUTH_URL to "https://sso.corp.example/opensso/oauth2/realms/root/realms/Corporate/"
        )
    }
}
