/*
 * Starts the app as the launcher would and checks it at two points. One is the application object:
 * its singleton and its Hilt component. The other is where the splash screen routes: a fresh
 * install goes to sign-in, and a stored guest goes to the guest main screen. Each routing test
 * builds the splash activity with the launcher intent and reads, through nextStarted, the activity
 * it starts.
 */
package com.capgemini.oscar

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.core.ui.UserManager
import app.di.AppComponent
import com.capgemini.oscar.application.MainApplication
import com.capgemini.oscar.screens.auth.HelloLoginActivity
import com.capgemini.oscar.screens.main.guest.MainGuestActivity
import com.capgemini.oscar.screens.splash.SplashActivity
import com.capgemini.oscar.screens.splash.SplashViewModel
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    private fun startFromLauncher(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

    @Test
    fun theApplicationBuildsItsComponentAndInjectsItself() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The companion's INSTANCE must be the same object Robolectric created as the application.
        assertSame(app, MainApplication.INSTANCE)
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        assertTrue(component is AppComponent)
        // A second call must return the same component, not build another.
        assertSame(component, app.generatedComponent())
    }

    /** Before any sign-in the splash gets the update priority from the backend (not its fallback 1), then routes to sign-in. */
    @Test
    fun aFreshInstallIsRoutedToSignIn() {
        val splash = startFromLauncher()
        // nextStarted polls until the splash has started an activity.
        assertEquals(HelloLoginActivity::class.java.name, nextStarted(splash).component?.className)
        assertEquals(4, ViewModelProvider(splash).get(SplashViewModel::class.java).priority.value)
    }

    @Test
    fun aStoredGuestIsRoutedToTheGuestMainScreen() {
        // Stored before launching, so the splash finds a guest already signed in.
        storeSignIn(UserManager.UserType.GUEST)
        assertEquals(MainGuestActivity::class.java.name, nextStarted(startFromLauncher()).component?.className)
    }
}
