/*
 * Declares an AuthNavigator binding, which AccountServiceProvider reads as accountService.
 */
package app.di.core

import app.core.ui.AuthNavigator

interface AccountComponent {

    /** Provides [AuthNavigator]. */
    val accountService: AuthNavigator
}
