package app.di.feature

import app.core.ui.UserManager

/**
 * Read from the application context by BaseActivity and by both network auth factories.
 */
interface SessionComponent {

    /** Provides a [UserManager]. */
    val sessionService: UserManager
}
