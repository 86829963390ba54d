/*
 * Supplies AuthInterceptor's lazy UserManager, read as sessionService from SessionComponent
 * through the entry point of the application context.
 */
package app.network.auth

import app.core.ui.UserManager
import app.di.feature.SessionComponent
import com.capgemini.oscar.application.MainApplication
import dagger.hilt.android.EntryPointAccessors

internal object AuthInterceptorServiceFactory : () -> UserManager {

    override fun invoke(): UserManager {
        return EntryPointAccessors.fromApplication(MainApplication.INSTANCE.applicationContext, SessionComponent::class.java).sessionService
    }
}
