/*
 * Sets up process-wide state when the app starts. It publishes itself through INSTANCE, remembers
 * the last resumed activity, and initializes Firebase. When not under Robolectric, it also
 * registers a Firebase Analytics SDK with the settings provider reached through a Hilt entry
 * point. INSTANCE is a lateinit that is assigned only in onCreate, so reading it earlier throws.
 */
package com.capgemini.oscar.application

import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.core.ui.UserManager
import app.analytics.FirebaseAnalyticsSdk
import app.di.BaseApplication
import app.di.feature.SettingsComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference

class MainApplication : BaseApplication() {
    companion object{
        lateinit var INSTANCE : MainApplication private set

        /**
         * This is true only when Build.FINGERPRINT is exactly "robolectric".
         */
        fun isRobolectric() = "robolectric" == Build.FINGERPRINT
    }

    /**
     * A weak reference keeps the application from holding a finished activity in memory.
     * getCurrentActivity returns null before the first resume or after that activity has been
     * collected.
     */
    private var currentActivity: WeakReference<Activity>? = null
    var analyticsHelper : UserManager? = null

    fun getCurrentActivity(): Activity? {
        return currentActivity?.get()
    }

    private fun initFirebaseAnalytics() {
        (EntryPointAccessors.fromApplication(applicationContext, SettingsComponent::class.java).settingsProvider).addSdk(FirebaseAnalyticsSdk(FirebaseAnalytics.getInstance(this)))
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this

        // Remember the most recently resumed activity
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }
        })

        // This must run before initFirebaseAnalytics, which asks FirebaseAnalytics for an
        // instance.
        FirebaseApp.initializeApp(this)

        if (!isRobolectric()) {
            // Under the Robolectric check, the Hilt entry point and the analytics SDK are never
            // reached.
            initFirebaseAnalytics()
        }
    }
}
