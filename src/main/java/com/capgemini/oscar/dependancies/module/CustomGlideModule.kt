/*
 * Swaps Glide's loader for GlideUrl to InputStream with an OkHttp-backed loader that uses the
 * application's OkHttpClient. That client comes from a Hilt entry point, so image requests,
 * including notification images, share its configuration.
 */
package com.capgemini.oscar.dependancies.module

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import app.di.feature.HttpClientComponent
import dagger.hilt.android.EntryPointAccessors
import java.io.InputStream

/**
 * [CustomGlideModule] making Glide load URLs through the OkHttpClient
 * provided by a Hilt entry point.
 */
@GlideModule
class CustomGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        // Glide creates this module itself rather than through Hilt injection, so the client is
        // pulled from the application-level entry point.
        val httpClient = EntryPointAccessors.fromApplication(
            context.applicationContext,
            HttpClientComponent::class.java
        )
            .httpClient

        val factory: ModelLoaderFactory<GlideUrl, InputStream> = OkHttpUrlLoader.Factory(httpClient)
        // replace, unlike append, removes the existing loaders for this model and data pair, so
        // every URL load goes through OkHttp.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
