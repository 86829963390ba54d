package app.di.feature

import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter

/**
 * Read from the application context by BaseActivity for both snackbar handlers.
 */
interface ServiceComponent {

    /** Provides an [ErrorSnackbarPresenter]. */
    val errorHandler: ErrorSnackbarPresenter

    /** Provides a [ErrorSnackBar]. */
    val messageHandler: ErrorSnackBar
}
