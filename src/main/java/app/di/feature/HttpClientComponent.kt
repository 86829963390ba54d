package app.di.feature

import okhttp3.OkHttpClient

/**
 * Accessor interface exposing one OkHttpClient binding as httpClient.
 */
interface HttpClientComponent {

    /** Provides a [OkHttpClient]. */
    val httpClient: OkHttpClient
}
