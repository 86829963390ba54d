/*
 * Initializer for BaseActivity's lazy accountService that resolves the AuthNavigator from
 * AccountComponent through the activity's entry point.
 */
package app.podcast.ui

import app.core.ui.AuthNavigator
import app.di.core.AccountComponent
import dagger.hilt.android.EntryPointAccessors

internal class AccountServiceProvider(private var activity: BaseActivity) : () -> AuthNavigator {

    override fun invoke(): AuthNavigator {
        return EntryPointAccessors.fromActivity(activity, AccountComponent::class.java).accountService
    }
}
