/*
 * Initializer for BaseActivity's lazy sessionService that reads the UserManager from
 * SessionComponent through the application context's entry point.
 */
package app.podcast.ui

import app.core.ui.UserManager
import app.di.feature.SessionComponent
import dagger.hilt.android.EntryPointAccessors

internal class SessionServiceProvider(private var activity: BaseActivity) : () -> UserManager {

    override fun invoke(): UserManager {
        return EntryPointAccessors.fromApplication(activity.applicationContext, SessionComponent::class.java).sessionService
    }
}
