/*
 * Initializer for BaseActivity's lazy errorHandler that takes the ErrorSnackbarPresenter from
 * ServiceComponent via the application-level entry point.
 */
package app.podcast.ui

import app.core.ui.ErrorSnackbarPresenter
import app.di.feature.ServiceComponent
import dagger.hilt.android.EntryPointAccessors

internal class ErrorHandlerProvider(private var activity: BaseActivity) : () -> ErrorSnackbarPresenter {

    override fun invoke(): ErrorSnackbarPresenter {
        return EntryPointAccessors.fromApplication(activity.applicationContext, ServiceComponent::class.java).errorHandler
    }
}
