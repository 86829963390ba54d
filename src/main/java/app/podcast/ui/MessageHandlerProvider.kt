/*
 * Initializer for BaseActivity's lazy messageHandler that fetches the ErrorSnackBar from
 * ServiceComponent through the application context's entry point.
 */
package app.podcast.ui

import app.core.ui.ErrorSnackBar
import app.di.feature.ServiceComponent
import dagger.hilt.android.EntryPointAccessors

internal class MessageHandlerProvider(private var activity: BaseActivity) : () -> ErrorSnackBar {

    override fun invoke(): ErrorSnackBar {
        return EntryPointAccessors.fromApplication(activity.applicationContext, ServiceComponent::class.java).messageHandler
    }
}
